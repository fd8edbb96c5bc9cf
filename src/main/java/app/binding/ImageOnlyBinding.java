/*
 * Binds a layout made of a RelativeLayout root and one ImageView. inflate loads layoutImageOnly
 * and calls bind. bind requires the ImageView with ID imageStamp and throws a NullPointerException
 * carrying that resource name when it is absent.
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

// 实现ImageOnlyBinding类，用于绑定仅包含图像的视图组件
public final class ImageOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageContent;

  // 构造函数，初始化视图
  private ImageOnlyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageContent) {
    this.rootView = rootView;
    // imageContent is the view registered under ID imageStamp, not under an ID of its own name.
    this.imageContent = imageContent;
  }

  // 获取根视图
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // 使用LayoutInflater绑定视图
  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 使用LayoutInflater和父ViewGroup绑定视图
  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layoutImageOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // 绑定视图到当前对象
  @NonNull
  public static ImageOnlyBinding bind(@NonNull View rootView) {
    // 使用ViewBinding库检查必需视图的ID
    int id;
    // There is a single lookup, so when the block is left by the break, id can only be imageStamp.
    missingId: {
      id = ResourceIds.imageStamp;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new ImageOnlyBinding((RelativeLayout) rootView, imageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
