/*
 * Gives typed access to the views of a detail screen whose root is a FrameLayout, working on a
 * root that is already inflated, since no inflate method is offered. The static bind looks up 29
 * required children by resource id in a fixed order. It calls the private constructor only once
 * every lookup has found a view; the first miss ends the search with a NullPointerException naming
 * that id. The constructor stores each view in a public field whose name often differs from both
 * the parameter and the id, and it resolves one more view, userGroup, through
 * BindingViews.require.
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

public final class DetailScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, after the cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with id ResourceIds.header, through the headerBar parameter.
   */
  @NonNull
  public final LinearLayout displaySub;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Filled from ResourceIds.secondRow, through the leftPanel parameter.
   */
  @NonNull
  public final LinearLayout displayView;

  /**
   * Filled from ResourceIds.rightPanel.
   */
  @NonNull
  public final LinearLayout customContainer;

  /**
   * Filled from the ImageView with id ResourceIds.iconImage.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Filled from ResourceIds.thirdRow; weatherRow through dateTimeRow receive section1 through
   * section10 in that order.
   */
  @NonNull
  public final LinearLayout weatherRow;

  @NonNull
  public final LinearLayout latitudeRow;

  @NonNull
  public final LinearLayout longitudeRow;

  @NonNull
  public final LinearLayout remarkRow;

  @NonNull
  public final LinearLayout addressRow;

  @NonNull
  public final LinearLayout inspectorRow;

  @NonNull
  public final LinearLayout inspectionThemeRow;

  @NonNull
  public final LinearLayout inspectionContentRow;

  @NonNull
  public final LinearLayout photographerRow;

  @NonNull
  public final LinearLayout dateTimeRow;

  /**
   * Filled from ResourceIds.footerLayout.
   */
  @NonNull
  public final RelativeLayout displayRoot;

  /**
   * Filled from ResourceIds.bottomRow.
   */
  @NonNull
  public final LinearLayout inspectionGroup;

  /**
   * Filled from ResourceIds.subtitleText, the first text view that bind looks up.
   */
  @NonNull
  public final TextView weatherText;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView inspectorText;

  @NonNull
  public final TextView inspectionThemeText;

  @NonNull
  public final TextView inspectionContentText;

  @NonNull
  public final TextView photographerText;

  @NonNull
  public final TextView dateText;

  /**
   * Filled from ResourceIds.captionText, through the totalText parameter.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Filled from ResourceIds.footerText.
   */
  @NonNull
  public final TextView remarkText;

  /**
   * The only field not filled from a bind parameter; the constructor resolves it from rootView and
   * ResourceIds.userGroup.
   */
  @NonNull
  public final LinearLayout userGroup;

  /**
   * Private, so bind is the only way to build an instance. Arguments are matched to fields by
   * position. headerBar goes to displaySub and leftPanel to displayView. section1 to section10 go
   * to weatherRow to dateTimeRow, and titleText to totalText go to weatherText to timeText. Many
   * parameters share a type, so reordering them still compiles but stores views under the wrong
   * fields.
   */
  private DetailScreenBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerBar,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull ImageView imageView,
      @NonNull LinearLayout section1, @NonNull LinearLayout section2,
      @NonNull LinearLayout section3, @NonNull LinearLayout section4,
      @NonNull LinearLayout section5, @NonNull LinearLayout section6,
      @NonNull LinearLayout section7, @NonNull LinearLayout section8,
      @NonNull LinearLayout section9, @NonNull LinearLayout section10,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout bottomRow,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView detailText, @NonNull TextView noteText,
      @NonNull TextView statusText, @NonNull TextView priceText, @NonNull TextView quantityText,
      @NonNull TextView totalText, @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.displaySub = headerBar;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.displayView = leftPanel;
    this.customContainer = rightPanel;
    this.closeButton = imageView;
    this.weatherRow = section1;
    this.latitudeRow = section2;
    this.longitudeRow = section3;
    this.remarkRow = section4;
    this.addressRow = section5;
    this.inspectorRow = section6;
    this.inspectionThemeRow = section7;
    this.inspectionContentRow = section8;
    this.photographerRow = section9;
    this.dateTimeRow = section10;
    this.displayRoot = footerLayout;
    this.inspectionGroup = bottomRow;
    this.weatherText = titleText;
    this.latitudeText = subtitleText;
    this.longitudeText = valueText;
    this.addressText = labelText;
    this.inspectorText = detailText;
    this.inspectionThemeText = noteText;
    this.inspectionContentText = statusText;
    this.photographerText = priceText;
    this.dateText = quantityText;
    this.timeText = totalText;
    this.remarkText = remarkText;
    // Runs after every other field is set and sits outside bind's ordered checks, so bind's own
    // message never names a missing userGroup view; what happens then depends on
    // BindingViews.require.
    this.userGroup = BindingViews.require(rootView, ResourceIds.userGroup);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root inflated elsewhere; nothing here inflates or attaches views.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break missingId jumps past the block with id still holding the id just searched; the block
    // is left only by such a break or by the return at its end.
    missingId: {
      // Each step stores the id before searching so the error path can name it, and the order
      // below decides which view is reported when several are missing.
      id = ResourceIds.header;
      // findChildViewById searches the children of rootView and returns null when none has this
      // id.
      LinearLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = ResourceIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.secondRow;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // ResourceIds.thirdRow fills section1 and ResourceIds.seventhRow fills section10, with ids
      // section2 to section9 in between.
      id = ResourceIds.thirdRow;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = ResourceIds.section2;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = ResourceIds.section3;
      LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = ResourceIds.section4;
      LinearLayout section4 = ViewBindings.findChildViewById(rootView, id);
      if (section4 == null) {
        break missingId;
      }

      id = ResourceIds.section5;
      LinearLayout section5 = ViewBindings.findChildViewById(rootView, id);
      if (section5 == null) {
        break missingId;
      }

      id = ResourceIds.section6;
      LinearLayout section6 = ViewBindings.findChildViewById(rootView, id);
      if (section6 == null) {
        break missingId;
      }

      id = ResourceIds.section7;
      LinearLayout section7 = ViewBindings.findChildViewById(rootView, id);
      if (section7 == null) {
        break missingId;
      }

      id = ResourceIds.section8;
      LinearLayout section8 = ViewBindings.findChildViewById(rootView, id);
      if (section8 == null) {
        break missingId;
      }

      id = ResourceIds.section9;
      LinearLayout section9 = ViewBindings.findChildViewById(rootView, id);
      if (section9 == null) {
        break missingId;
      }

      id = ResourceIds.seventhRow;
      LinearLayout section10 = ViewBindings.findChildViewById(rootView, id);
      if (section10 == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.bottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      // Text views are searched in constructor order. If both detailLabel and noteText are absent,
      // the message names detailLabel, which is searched first.
      id = ResourceIds.subtitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.detailSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.detailValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.detailLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The cast runs only after all 29 lookups pass. A root that has every child but is not a
      // FrameLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new DetailScreenBinding((FrameLayout) rootView, headerBar, dividerTop, dividerBottom,
          leftPanel, rightPanel, imageView, section1, section2, section3, section4, section5,
          section6, section7, section8, section9, section10, footerLayout, bottomRow, titleText,
          subtitleText, valueText, labelText, detailText, noteText, statusText, priceText,
          quantityText, totalText, remarkText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, bind never returns a partly filled binding; callers get this
    // exception, not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
