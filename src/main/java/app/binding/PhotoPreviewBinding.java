/*
 * Wraps an inflated photo preview screen rooted in a FrameLayout, exposing its bottom bar, close
 * and share buttons, and content container. Only bind exists, so the caller supplies a tree it
 * inflated itself. bind checks the four children in order and either returns a fully populated
 * binding or throws, never returning a partial one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class PhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RelativeLayout container;

  private PhotoPreviewBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bottomBar,
      @NonNull ImageView closeButton, @NonNull ImageView shareButton,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the lookup in progress, so a break leaves it naming the first absent
    // child. For example, a layout without share_button fails on R.id.share_button even if
    // container is also absent, because container is checked later.
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new PhotoPreviewBinding((FrameLayout) rootView, bottomBar, closeButton, shareButton,
          container);
    }
    // The failure is raised as a NullPointerException carrying the resolved resource name instead
    // of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
