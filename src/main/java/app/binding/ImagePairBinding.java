/*
 * Binds an already inflated RelativeLayout holding two ImageViews. There is no inflate method, so
 * callers pass the root to bind, which throws a NullPointerException naming the first of the two
 * IDs it fails to find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

// 实现ImagePairBinding类，用于绑定图像对视图组件
public final class ImagePairBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView applyButton;

  @NonNull
  public final ImageView cancelButton;

  // 构造函数，初始化视图
  private ImagePairBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageEnd,
      @NonNull ImageView imageStart) {
    this.rootView = rootView;
    // applyButton is the view with ID imageEnd and cancelButton the one with ID imageStart, even
    // though both are plain ImageViews.
    this.applyButton = imageEnd;
    this.cancelButton = imageStart;
  }

  // 获取根视图
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // 绑定视图到当前对象
  @NonNull
  public static ImagePairBinding bind(@NonNull View rootView) {
    // 使用ViewBinding库检查必需视图的ID
    int id;
    missingId: {
      // imageEnd is checked first, so if both images are missing the message names imageEnd.
      id = ResourceIds.imageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = ResourceIds.imageStart;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      // Both images were found; the root must still be a RelativeLayout for this cast.
      return new ImagePairBinding((RelativeLayout) rootView, imageEnd, imageStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
