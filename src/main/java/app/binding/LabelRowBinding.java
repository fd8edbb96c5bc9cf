/*
 * Binds the label row layout, a LinearLayout root holding a single TextView with ID labelText.
 * Both inflate overloads load layoutLabelRow and then rely on bind, which either returns the
 * binding or throws a NullPointerException naming labelText.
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

// 实现LabelRowBinding类，用于绑定标签行视图组件
public final class LabelRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  // 构造函数，初始化视图
  private LabelRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.labelText = textLabel;
  }

  // 获取根视图
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // 使用LayoutInflater绑定视图
  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 使用LayoutInflater和父ViewGroup绑定视图
  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate for layout params only. When attachToParent is true the root
    // is added with addView, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutLabelRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 绑定视图到当前对象
  @NonNull
  public static LabelRowBinding bind(@NonNull View rootView) {
    // 使用ViewBinding库检查必需视图的ID
    int id;
    // There is only one lookup, so a break here always means labelText is missing.
    missingId: {
      id = ResourceIds.labelText;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new LabelRowBinding((LinearLayout) rootView, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
