/*
 * Binds the button bar layout: two CommonButton views and one trailing ImageView under a
 * RelativeLayout root. The inflate overloads funnel into bind, which looks up each child by ID in
 * a fixed order. It either builds the binding with all three views or throws a
 * NullPointerException carrying the name of the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

// 实现ButtonBarBinding类，用于绑定按钮栏的视图组件
public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonButton secondButton;

  @NonNull
  public final CommonButton firstButton;

  @NonNull
  public final ImageView imageView;

  // 构造函数，初始化视图
  private ButtonBarBinding(@NonNull RelativeLayout rootView, @NonNull CommonButton buttonPrimary,
      @NonNull CommonButton buttonSecondary, @NonNull ImageView imageTrailing) {
    this.rootView = rootView;
    // The constructor's second and third arguments swap names: secondButton gets the view with ID
    // buttonPrimary and firstButton the view with ID buttonSecondary.
    this.secondButton = buttonPrimary;
    this.firstButton = buttonSecondary;
    this.imageView = imageTrailing;
  }

  // 获取根视图
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // 使用LayoutInflater绑定视图
  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 使用LayoutInflater和父ViewGroup绑定视图
  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards means the binding always
    // wraps the inflated layout itself rather than the parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layoutButtonBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 绑定视图到当前对象
  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // 使用ViewBinding库检查必需视图的ID
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves the failing ID
    // there for the message below.
    missingId: {
      id = ResourceIds.buttonPrimary;
      CommonButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = ResourceIds.buttonSecondary;
      CommonButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = ResourceIds.imageTrailing;
      ImageView imageTrailing = ViewBindings.findChildViewById(rootView, id);
      if (imageTrailing == null) {
        break missingId;
      }

      // Reaching this line means all three children exist; the root must also be a RelativeLayout
      // for the cast to succeed.
      return new ButtonBarBinding((RelativeLayout) rootView, buttonPrimary, buttonSecondary,
          imageTrailing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
