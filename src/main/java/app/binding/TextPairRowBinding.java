/*
 * Binds a two-text row: a LinearLayout root with TextViews under the IDs labelText and valueText.
 * The inflate overloads load layoutTextPairRow and hand the root to bind. bind resolves both IDs
 * in that order and throws a NullPointerException with the first missing name instead of returning
 * a partial binding.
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

// 实现TextPairRowBinding类，用于绑定文本对视图组件
public final class TextPairRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  // 构造函数，初始化视图
  private TextPairRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    // The view with ID labelText is stored as subtitleText and the one with ID valueText as
    // titleText.
    this.subtitleText = labelText;
    this.titleText = valueText;
  }

  // 获取根视图
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // 使用LayoutInflater绑定视图
  @NonNull
  public static TextPairRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 使用LayoutInflater和父ViewGroup绑定视图
  @NonNull
  public static TextPairRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root is added to the parent only when attachToParent is true,
    // and in that case parent must not be null.
    View root = inflater.inflate(LayoutIds.layoutTextPairRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 绑定视图到当前对象
  @NonNull
  public static TextPairRowBinding bind(@NonNull View rootView) {
    // 使用ViewBinding库检查必需视图的ID
    int id;
    missingId: {
      // labelText is searched first, so it is the name reported when both texts are absent.
      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Both texts were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new TextPairRowBinding((LinearLayout) rootView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
