/*
 * Turns an inflated image layout, whose root must be a RelativeLayout, into an object holding a
 * left image, a nested centre RelativeLayout, top and bottom images and a caption TextView. The
 * inflate overloads inflate the layout resource detached, optionally add it to the parent, then
 * call bind. bind resolves the five children in order. It returns a binding only if all are found,
 * and otherwise throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RelativeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView captionText;

  private RelativeImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImage,
      @NonNull RelativeLayout centerLayout, @NonNull ImageView topImage,
      @NonNull ImageView bottomImage, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.centerLayout = centerLayout;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run leftImage, centerLayout, topImage, bottomImage, captionText. The id variable is
    // updated before each search, so the error reports the first gap: if topImage is absent, the
    // message names topImage whatever follows.
    missingId: {
      id = ResourceIds.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ResourceIds.centerLayout;
      // The declared type decides the class findChildViewById returns, so a view with this id that
      // is not a RelativeLayout fails with ClassCastException rather than the missing-view
      // message.
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = ResourceIds.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = ResourceIds.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // The caption field is bound to ResourceIds.imageCaptionText, not an id named captionText.
      id = ResourceIds.imageCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new RelativeImageBinding((RelativeLayout) rootView, leftImage, centerLayout, topImage,
          bottomImage, captionText);
    }
    // Only reached after a break. getResourceName gives the id's name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToParent false give a root with no parent and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root, which bind must receive; the parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(LayoutIds.relativeImage, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }
}
