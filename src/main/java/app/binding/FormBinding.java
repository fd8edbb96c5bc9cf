/*
 * Gives typed access to the form layout: a RelativeLayout root with two CommonButton views and two
 * EditText inputs. The two-argument inflate loads the layoutForm resource, optionally attaches it,
 * and passes it to bind. bind checks the four IDs in order and either builds the binding or throws
 * a NullPointerException naming the first missing ID. The one-argument inflate is the detached,
 * parentless case of the same path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

// 实现FormBinding类，用于绑定表单视图组件
public final class FormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonButton firstButton;

  @NonNull
  public final CommonButton secondButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  // 构造函数，初始化视图
  private FormBinding(@NonNull RelativeLayout rootView, @NonNull CommonButton buttonCancel,
      @NonNull CommonButton buttonPrimary, @NonNull EditText inputSecondary,
      @NonNull EditText inputTitle) {
    this.rootView = rootView;
    // firstButton takes the view with ID buttonCancel and secondButton the one with ID
    // buttonSubmit; firstInput holds inputSecondary and secondInput holds inputTitle, so the field
    // names do not mirror the IDs.
    this.firstButton = buttonCancel;
    this.secondButton = buttonPrimary;
    this.firstInput = inputSecondary;
    this.secondInput = inputTitle;
  }

  // 获取根视图
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // 使用LayoutInflater绑定视图
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 使用LayoutInflater和父ViewGroup绑定视图
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here and addView is called only on request. With attachToParent
    // true the parent must not be null, and the returned binding wraps the inflated root rather
    // than the parent.
    View root = inflater.inflate(LayoutIds.layoutForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 绑定视图到当前对象
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // 使用ViewBinding库检查必需视图的ID
    int id;
    // A break carries control past the return with id set to the ID just searched. For example, it
    // holds buttonSubmit when the submit button is absent but the cancel button exists.
    missingId: {
      id = ResourceIds.buttonCancel;
      CommonButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ResourceIds.buttonSubmit;
      CommonButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = ResourceIds.inputSecondary;
      EditText inputSecondary = ViewBindings.findChildViewById(rootView, id);
      if (inputSecondary == null) {
        break missingId;
      }

      id = ResourceIds.inputTitle;
      EditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      // All four children were found at this point; a root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new FormBinding((RelativeLayout) rootView, buttonCancel, buttonPrimary, inputSecondary,
          inputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
