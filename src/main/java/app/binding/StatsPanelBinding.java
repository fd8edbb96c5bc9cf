/*
 * Binds the stats panel, a RelativeLayout root with four TextViews. inflate loads layoutStatsPanel
 * and delegates to bind, which searches the four IDs in order and throws a NullPointerException
 * naming the first absent one. Lookup order, constructor argument order and field order all
 * differ, so which ID lands in which field is fixed only by the variable bind passes to each
 * parameter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

// 实现StatsPanelBinding类，用于绑定统计面板的视图组件
public final class StatsPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView firstText;

  // 构造函数，初始化视图
  private StatsPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView fourthText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView firstText) {
    this.rootView = rootView;
    // secondText holds the view with ID labelText and fourthText the view with ID valueText;
    // firstText and thirdText come from IDs of the same name.
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstText = firstText;
  }

  // 获取根视图
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // 使用LayoutInflater绑定视图
  @NonNull
  public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 使用LayoutInflater和父ViewGroup绑定视图
  @NonNull
  public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the panel itself; attaching is done by
    // addView only when requested, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.layoutStatsPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 绑定视图到当前对象
  @NonNull
  public static StatsPanelBinding bind(@NonNull View rootView) {
    // 使用ViewBinding库检查必需视图的ID
    int id;
    missingId: {
      // Lookups go firstText, labelText, thirdText, valueText. If both labelText and valueText are
      // missing, labelText is the one reported.
      id = ResourceIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (fourth, second, third, first), not the lookup
      // order above.
      return new StatsPanelBinding((RelativeLayout) rootView, fourthText, secondText, thirdText,
          firstText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
