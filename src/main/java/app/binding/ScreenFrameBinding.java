/*
 * Wraps an existing view whose root must be a FrameLayout and exposes three LinearLayouts, an
 * ImageView, a RelativeLayout, a nested FrameLayout and seven TextViews. bind is the only way to
 * obtain an instance, so the view must be inflated elsewhere. bind looks up each child by a
 * generic id, such as headlineText or statusText. The private constructor then stores each view in
 * a field with a different name, such as weatherText or dateText. A binding is built only when all
 * thirteen lookups succeed; otherwise bind throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ScreenFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final LinearLayout customContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout displayRoot;

  @NonNull
  public final FrameLayout displayContainer;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final TextView latLngText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dayText;

  /**
   * Parameters arrive in bind's lookup order and are stored under other field names.
   * contentContainer becomes itemsContainer, footerContainer becomes customContainer, iconImage
   * becomes closeButton, detailLayout becomes displayRoot, overlayFrame becomes displayContainer,
   * titleText becomes weatherText, subtitleText becomes latLngText, valueText becomes remarkText,
   * captionText becomes addressText, statusText becomes dateText and countText becomes dayText.
   * Only headerContainer and timeText keep their names.
   */
  private ScreenFrameBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout footerContainer, @NonNull ImageView iconImage,
      @NonNull RelativeLayout detailLayout, @NonNull FrameLayout overlayFrame,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView captionText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.itemsContainer = contentContainer;
    this.customContainer = footerContainer;
    this.closeButton = iconImage;
    this.displayRoot = detailLayout;
    this.displayContainer = overlayFrame;
    this.weatherText = titleText;
    this.latLngText = subtitleText;
    this.remarkText = valueText;
    this.addressText = captionText;
    this.dateText = statusText;
    this.timeText = timeText;
    this.dayText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFrameBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the thirteen checks leaves id on the failing lookup. For example, a view
    // that has every container but no valueText fails at the ninth step, and the message names
    // valueText even if later ids are also absent.
    missingId: {
      id = ResourceIds.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The id used here is ResourceIds.mainIcon; the view ends up in the closeButton field.
      id = ResourceIds.mainIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.detailLayout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ResourceIds.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // The view with id headlineText is the one stored as weatherText.
      id = ResourceIds.headlineText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The view with id statusText is stored as dateText, and the view with id countText below is
      // stored as dayText.
      id = ResourceIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise,
      // after all child lookups have already succeeded.
      return new ScreenFrameBinding((FrameLayout) rootView, headerContainer, contentContainer,
          footerContainer, iconImage, detailLayout, overlayFrame, titleText, subtitleText,
          valueText, captionText, statusText, timeText, countText);
    }
    // Only reached after a break. getResourceName resolves the failed id to its name and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
