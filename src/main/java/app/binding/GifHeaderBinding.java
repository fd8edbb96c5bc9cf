/*
 * Wraps a ConstraintLayout-rooted header made of a frame, two GIF image views, a divider, six rows
 * and two text views, and can inflate that layout itself. Both inflate overloads end in bind,
 * which resolves twelve required children by id in order. It builds the binding only when all
 * twelve are found; the first missing one raises a NullPointerException carrying its resource
 * name. getRoot returns the root that was inflated or passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import pl.droidsonroids.gif.GifImageView;

public final class GifHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final GifImageView gifTop;

  @NonNull
  public final GifImageView gifBottom;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private GifHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull GifImageView gifTop,
      @NonNull GifImageView gifBottom, @NonNull View dividerView, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.gifTop = gifTop;
    this.gifBottom = gifBottom;
    this.dividerView = dividerView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static GifHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent for layout params and
    // the addView below does the attaching; bind sees the same root either way.
    View root = inflater.inflate(LayoutIds.gifHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, which must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static GifHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // ResourceIds.header is looked up here as a FrameLayout, while DetailScreenBinding and
      // SettingsPanelBinding2 look up the same id as a LinearLayout, so the view type under that
      // id differs by layout.
      id = ResourceIds.header;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.gifTop;
      GifImageView gifTop = ViewBindings.findChildViewById(rootView, id);
      if (gifTop == null) {
        break missingId;
      }

      id = ResourceIds.gifBottom;
      GifImageView gifBottom = ViewBindings.findChildViewById(rootView, id);
      if (gifBottom == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.rowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ResourceIds.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ResourceIds.rowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ResourceIds.rowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = ResourceIds.rowFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = ResourceIds.rowSix;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      // The text views use their own ids, gifTitleText and gifSubtitleText, not the titleText and
      // subtitleText ids that other bindings look up.
      id = ResourceIds.gifTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.gifSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twelve lookups succeed and throws
      // ClassCastException for any other root type.
      return new GifHeaderBinding((ConstraintLayout) rootView, frameContainer, gifTop, gifBottom,
          dividerView, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, titleText, subtitleText);
    }
    // id still holds the value set just before the failed lookup. If rows three to six are all
    // absent, for example, the message names rowThree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
