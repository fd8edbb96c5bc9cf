/*
 * Binds a form layout whose RelativeLayout root holds two EditText inputs, three icons and three
 * labels. inflate inflates the layout and passes its root to bind. bind resolves the eight
 * children in a fixed order: inputs, then icons, then labels. It throws naming the first one
 * absent, and the constructor stores each reference once for callers to read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * EditFormBinding：两个输入框 + 图标 + 文本标签的表单布局。
 */
public final class EditFormBinding implements ViewBinding {
    /**
     * Cast from the view given to bind only after all eight children are found. A root of the
     * wrong class therefore surfaces as a ClassCastException rather than the missing-view message.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final EditText inputFirst;
    @NonNull
    public final EditText inputSecond;

    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final TextView labelThird;

    /**
     * Parameters run icons, inputs, labels, while bind looks the inputs up first. The call in bind
     * passes its locals in constructor order, so adding a view means updating both lists.
     */
    private EditFormBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird,
            @NonNull EditText inputFirst,
            @NonNull EditText inputSecond,
            @NonNull TextView labelFirst,
            @NonNull TextView labelSecond,
            @NonNull TextView labelThird
    ) {
        this.rootView = rootView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach step, so the addView branch is
        // skipped.
        return inflate(inflater, null, false);
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static EditFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent shape the root's layout params while
        // still returning the form's own root.
        View root = inflater.inflate(LayoutIds.layout_edit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // 各控件按id取得并赋值
        int id = ResourceIds.edit_first;
        // Lookup order is edit_first, edit_second, icon_first, icon_second, icon_third,
        // label_first, label_second, label_third. The nested checks stop at the first null, and id
        // then holds that entry.
        EditText inputFirst = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (inputFirst != null) {
            id = ResourceIds.edit_second;
            EditText inputSecond = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputSecond != null) {
                id = ResourceIds.icon_first;
                ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (iconFirst != null) {
                id = ResourceIds.icon_second;
                ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconSecond != null) {
                  id = ResourceIds.icon_third;
                  ImageView iconThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (iconThird != null) {
                    id = ResourceIds.label_first;
                    TextView labelFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelFirst != null) {
                      id = ResourceIds.label_second;
                      TextView labelSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (labelSecond != null) {
                        id = ResourceIds.label_third;
                        TextView labelThird = (TextView) ViewBindings.findChildViewById(rootView, id);
                        // Example: if only label_third is missing, all seven earlier lookups
                        // succeed, this check fails, and the exception names label_third.
                        if (labelThird != null) {
                          // 所有控件都存在，构建绑定对象
                          return new EditFormBinding((RelativeLayout) rootView, iconFirst, iconSecond, iconThird, inputFirst, inputSecond, labelFirst, labelSecond, labelThird);
                        }
                      }
                    }
                  }
                }
              }
            }
        }
        // Reached only when a lookup returned null. The NullPointerException carries the resource
        // name rather than the raw int id.
        String resourcesMissing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourcesMissing));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
