/*
 * Binds the two-text layout: inflate inflates it, and bind resolves the primary and then the
 * secondary TextView by id, throwing with the resource name of whichever is absent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * DualTextBinding：包含2个TextView的模板视图。
 */
public final class DualTextBinding implements ViewBinding {
    /**
     * Root returned by getRoot. The cast in bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    private DualTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static DualTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static DualTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout's own root is returned to bind. With attachToParent true it is also added to
        // parent, which then must not be null.
        View root = inflater.inflate(LayoutIds.layout_dual_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定当前XML布局，返回对应的binding对象。
     */
    @NonNull
    public static DualTextBinding bind(@NonNull View rootView) {
        // 各控件按id取得并赋值
        int id = ResourceIds.primary;
        TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
        // The secondary lookup runs only after the primary one succeeds, so a layout lacking both
        // views reports the primary id.
        if (primaryText != null) {
            id = ResourceIds.secondary;
            TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (secondaryText != null) {
                // 所有控件都存在，构建绑定对象
                return new DualTextBinding((LinearLayout) rootView, primaryText, secondaryText);
            }
        }
        // getResourceName turns the int id into its package:type/entry name for the exception
        // message.
        String resourcesMissing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourcesMissing));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
