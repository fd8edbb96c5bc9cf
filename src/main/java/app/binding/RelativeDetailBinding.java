/*
 * Wraps an existing view whose root must be a RelativeLayout and exposes two LinearLayouts, two
 * ImageViews, the root again as contentLayout, and seven TextViews. bind is the only way to obtain
 * an instance, so the caller must supply an already inflated view. bind resolves the children in a
 * fixed order and builds the binding only when every id is found. Several fields are filled from
 * ids whose names differ from the field names. For example, startContainer comes from
 * ResourceIds.contentContainer and labelText from ResourceIds.headlineText.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class RelativeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  /**
   * This is the same object as rootView, because bind passes the root in twice.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  private RelativeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout startContainer, @NonNull LinearLayout endContainer,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull RelativeLayout contentLayout, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView hintText, @NonNull TextView summaryText,
      @NonNull TextView infoText, @NonNull TextView noteText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.summaryText = summaryText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and id then holds the id that failed.
    // For example, a view missing both subtitleText and countText fails at subtitleText, the
    // seventh lookup, and the message names that id.
    missingId: {
      // startContainer is looked up by ResourceIds.contentContainer, and endContainer by
      // ResourceIds.footerContainer on the next step.
      id = ResourceIds.contentContainer;
      LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = ResourceIds.footerContainer;
      LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      // startIcon is bound to ResourceIds.mainIcon; endIcon uses the matching ResourceIds.endIcon.
      id = ResourceIds.mainIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ResourceIds.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // The root view itself is the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The text fields take their views from ids with other names: labelText from headlineText,
      // valueText from detailValueText, hintText from subtitleText, summaryText from captionText,
      // infoText from timeText, footerText from countText. Only noteText has a matching id name.
      id = ResourceIds.headlineText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.detailValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.timeText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.countText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and contentLayout refer to the same
      // view.
      return new RelativeDetailBinding((RelativeLayout) rootView, startContainer, endContainer,
          startIcon, endIcon, contentLayout, labelText, valueText, hintText, summaryText, infoText,
          noteText, footerText);
    }
    // Only reached after a break. getResourceName gives a readable name for the failed id and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
