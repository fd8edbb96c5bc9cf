/*
 * Binds a large settings page, rooted in a FrameLayout, to typed references for its rows, labels,
 * values and dividers. bind looks up every required child by id in a fixed order, and the private
 * constructor copies the results into public final fields. Several constructor parameters are
 * named after the ids they were found under but are stored in fields with different names, so a
 * field name does not always match its resource id. Callers get a binding only when every child
 * exists.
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

import res.R;

public final class SettingsPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the ImageView found under R.id.avatar_image, received as the avatarImage parameter. Code
   * that relates this field to the layout must use that id.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Holds the RelativeLayout found under R.id.bottom_bar, received as the bottomBar parameter.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout footerRow;

  /**
   * Every row container is a LinearLayout and each one is required. bind throws if any row id is
   * absent from the layout, including the spacer and switch rows.
   */
  @NonNull
  public final LinearLayout itemAbout;

  @NonNull
  public final LinearLayout itemCache;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout itemFeedback;

  @NonNull
  public final LinearLayout itemHelp;

  @NonNull
  public final LinearLayout itemLanguage;

  @NonNull
  public final LinearLayout itemLogout;

  @NonNull
  public final LinearLayout itemNotify;

  @NonNull
  public final LinearLayout itemPrivacy;

  @NonNull
  public final LinearLayout itemSpacerA;

  @NonNull
  public final LinearLayout itemSpacerB;

  @NonNull
  public final LinearLayout itemStorage;

  @NonNull
  public final LinearLayout itemSwitchA;

  @NonNull
  public final LinearLayout itemSwitchB;

  @NonNull
  public final LinearLayout itemSwitchC;

  @NonNull
  public final LinearLayout itemSwitchD;

  @NonNull
  public final LinearLayout itemSwitchE;

  @NonNull
  public final LinearLayout itemTerms;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout customItemsLayout;

  /**
   * Label and value fields come in matching pairs for the about, cache, language, notify, privacy,
   * storage and update rows. Each half is looked up on its own, so bind requires both the label
   * and the value of every pair.
   */
  @NonNull
  public final TextView labelAbout;

  @NonNull
  public final TextView labelCache;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final TextView labelNotify;

  @NonNull
  public final TextView labelPrivacy;

  @NonNull
  public final TextView labelStorage;

  @NonNull
  public final TextView labelUpdate;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueAbout;

  @NonNull
  public final TextView valueCache;

  @NonNull
  public final TextView valueLanguage;

  @NonNull
  public final TextView valueNotify;

  @NonNull
  public final TextView valuePrivacy;

  @NonNull
  public final TextView valueStorage;

  @NonNull
  public final TextView valueUpdate;

  /**
   * The dividers are typed as plain View, so only their presence is checked. A view of any type
   * under divider_a through divider_j is accepted.
   */
  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerC;

  @NonNull
  public final View dividerD;

  @NonNull
  public final View dividerE;

  @NonNull
  public final View dividerF;

  @NonNull
  public final View dividerG;

  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerI;

  @NonNull
  public final View dividerJ;

  /**
   * Copies each found view into its field with no checks of its own. Null cannot arrive through
   * bind, because every argument was tested before this call.
   */
  private SettingsPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImage,
      @NonNull RelativeLayout bottomBar, @NonNull LinearLayout footerRow,
      @NonNull LinearLayout itemAbout, @NonNull LinearLayout itemCache,
      @NonNull FrameLayout avatarFrame, @NonNull ImageView badgeImage,
      @NonNull ImageView shareButton, @NonNull LinearLayout itemFeedback,
      @NonNull LinearLayout itemHelp, @NonNull LinearLayout itemLanguage,
      @NonNull LinearLayout itemLogout, @NonNull LinearLayout itemNotify,
      @NonNull LinearLayout itemPrivacy, @NonNull LinearLayout itemSpacerA,
      @NonNull LinearLayout itemSpacerB, @NonNull LinearLayout itemStorage,
      @NonNull LinearLayout itemSwitchA, @NonNull LinearLayout itemSwitchB,
      @NonNull LinearLayout itemSwitchC, @NonNull LinearLayout itemSwitchD,
      @NonNull LinearLayout itemSwitchE, @NonNull LinearLayout itemTerms,
      @NonNull RelativeLayout container, @NonNull LinearLayout itemUpdate,
      @NonNull TextView labelAbout, @NonNull TextView labelCache,
      @NonNull TextView labelLanguage, @NonNull TextView labelNotify,
      @NonNull TextView labelPrivacy, @NonNull TextView labelStorage,
      @NonNull TextView labelUpdate, @NonNull TextView summaryText, @NonNull TextView headerText,
      @NonNull TextView valueAbout, @NonNull TextView valueCache, @NonNull TextView valueLanguage,
      @NonNull TextView valueNotify, @NonNull TextView valuePrivacy,
      @NonNull TextView valueStorage, @NonNull TextView valueUpdate, @NonNull View dividerA,
      @NonNull View dividerB, @NonNull View dividerC, @NonNull View dividerD,
      @NonNull View dividerE, @NonNull View dividerF, @NonNull View dividerG,
      @NonNull View dividerH, @NonNull View dividerI, @NonNull View dividerJ) {
    this.rootView = rootView;
    this.backButton = avatarImage;
    this.titleBar = bottomBar;
    this.footerRow = footerRow;
    this.itemAbout = itemAbout;
    this.itemCache = itemCache;
    this.avatarFrame = avatarFrame;
    this.badgeImage = badgeImage;
    this.shareButton = shareButton;
    this.itemFeedback = itemFeedback;
    this.itemHelp = itemHelp;
    this.itemLanguage = itemLanguage;
    this.itemLogout = itemLogout;
    this.itemNotify = itemNotify;
    this.itemPrivacy = itemPrivacy;
    this.itemSpacerA = itemSpacerA;
    this.itemSpacerB = itemSpacerB;
    this.itemStorage = itemStorage;
    this.itemSwitchA = itemSwitchA;
    this.itemSwitchB = itemSwitchB;
    this.itemSwitchC = itemSwitchC;
    this.itemSwitchD = itemSwitchD;
    this.itemSwitchE = itemSwitchE;
    this.itemTerms = itemTerms;
    // The view found under R.id.container is stored as footer, not under a field named container.
    this.footer = container;
    // The view found under R.id.item_update is stored as customItemsLayout. There is no itemUpdate
    // field, so the update row is reached through this name while its label and value keep the
    // Update suffix.
    this.customItemsLayout = itemUpdate;
    this.labelAbout = labelAbout;
    this.labelCache = labelCache;
    this.labelLanguage = labelLanguage;
    this.labelNotify = labelNotify;
    this.labelPrivacy = labelPrivacy;
    this.labelStorage = labelStorage;
    this.labelUpdate = labelUpdate;
    this.summaryText = summaryText;
    // The view found under R.id.header_text becomes titleText; R.id.title_text is not looked up
    // for this page.
    this.titleText = headerText;
    this.valueAbout = valueAbout;
    this.valueCache = valueCache;
    this.valueLanguage = valueLanguage;
    this.valueNotify = valueNotify;
    this.valuePrivacy = valuePrivacy;
    this.valueStorage = valueStorage;
    this.valueUpdate = valueUpdate;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.dividerC = dividerC;
    this.dividerD = dividerD;
    this.dividerE = dividerE;
    this.dividerF = dividerF;
    this.dividerG = dividerG;
    this.dividerH = dividerH;
    this.dividerI = dividerI;
    this.dividerJ = dividerJ;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, the same tree whose children the fields refer to.
    return rootView;
  }

  /**
   * There is no inflate here, so the page must be inflated by the caller. The root passed in must
   * be a FrameLayout, or the cast at the end throws ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  public static SettingsPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set to that view's
    // id. For example, if item_help is missing, the nine views before it are found and then
    // discarded, and the error names R.id.item_help.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.item_about;
      LinearLayout itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_cache;
      LinearLayout itemCache = ViewBindings.findChildViewById(rootView, id);
      if (itemCache == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      LinearLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_help;
      LinearLayout itemHelp = ViewBindings.findChildViewById(rootView, id);
      if (itemHelp == null) {
        break missingId;
      }

      id = R.id.item_language;
      LinearLayout itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.item_logout;
      LinearLayout itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_notify;
      LinearLayout itemNotify = ViewBindings.findChildViewById(rootView, id);
      if (itemNotify == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      LinearLayout itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      // The two spacer rows are required like every other row, so removing one from the layout
      // makes bind throw.
      id = R.id.item_spacer_a;
      LinearLayout itemSpacerA = ViewBindings.findChildViewById(rootView, id);
      if (itemSpacerA == null) {
        break missingId;
      }

      id = R.id.item_spacer_b;
      LinearLayout itemSpacerB = ViewBindings.findChildViewById(rootView, id);
      if (itemSpacerB == null) {
        break missingId;
      }

      id = R.id.item_storage;
      LinearLayout itemStorage = ViewBindings.findChildViewById(rootView, id);
      if (itemStorage == null) {
        break missingId;
      }

      id = R.id.item_switch_a;
      LinearLayout itemSwitchA = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchA == null) {
        break missingId;
      }

      id = R.id.item_switch_b;
      LinearLayout itemSwitchB = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchB == null) {
        break missingId;
      }

      id = R.id.item_switch_c;
      LinearLayout itemSwitchC = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchC == null) {
        break missingId;
      }

      id = R.id.item_switch_d;
      LinearLayout itemSwitchD = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchD == null) {
        break missingId;
      }

      id = R.id.item_switch_e;
      LinearLayout itemSwitchE = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchE == null) {
        break missingId;
      }

      id = R.id.item_terms;
      LinearLayout itemTerms = ViewBindings.findChildViewById(rootView, id);
      if (itemTerms == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts the result to the declared type. A
      // view of a different type under this id would fail here with ClassCastException rather than
      // take the missing-view path.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_update;
      LinearLayout itemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = R.id.label_about;
      TextView labelAbout = ViewBindings.findChildViewById(rootView, id);
      if (labelAbout == null) {
        break missingId;
      }

      id = R.id.label_cache;
      TextView labelCache = ViewBindings.findChildViewById(rootView, id);
      if (labelCache == null) {
        break missingId;
      }

      id = R.id.label_language;
      TextView labelLanguage = ViewBindings.findChildViewById(rootView, id);
      if (labelLanguage == null) {
        break missingId;
      }

      id = R.id.label_notify;
      TextView labelNotify = ViewBindings.findChildViewById(rootView, id);
      if (labelNotify == null) {
        break missingId;
      }

      id = R.id.label_privacy;
      TextView labelPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (labelPrivacy == null) {
        break missingId;
      }

      id = R.id.label_storage;
      TextView labelStorage = ViewBindings.findChildViewById(rootView, id);
      if (labelStorage == null) {
        break missingId;
      }

      id = R.id.label_update;
      TextView labelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (labelUpdate == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Value lookups follow the same row order as the labels, about through update, so a missing
      // value is reported only after every label was found.
      id = R.id.value_about;
      TextView valueAbout = ViewBindings.findChildViewById(rootView, id);
      if (valueAbout == null) {
        break missingId;
      }

      id = R.id.value_cache;
      TextView valueCache = ViewBindings.findChildViewById(rootView, id);
      if (valueCache == null) {
        break missingId;
      }

      id = R.id.value_language;
      TextView valueLanguage = ViewBindings.findChildViewById(rootView, id);
      if (valueLanguage == null) {
        break missingId;
      }

      id = R.id.value_notify;
      TextView valueNotify = ViewBindings.findChildViewById(rootView, id);
      if (valueNotify == null) {
        break missingId;
      }

      id = R.id.value_privacy;
      TextView valuePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (valuePrivacy == null) {
        break missingId;
      }

      id = R.id.value_storage;
      TextView valueStorage = ViewBindings.findChildViewById(rootView, id);
      if (valueStorage == null) {
        break missingId;
      }

      id = R.id.value_update;
      TextView valueUpdate = ViewBindings.findChildViewById(rootView, id);
      if (valueUpdate == null) {
        break missingId;
      }

      // The remaining lookups are the dividers. They are typed as View, so no cast can fail for
      // them; only absence stops bind.
      id = R.id.divider_a;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.divider_b;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      id = R.id.divider_c;
      View dividerC = ViewBindings.findChildViewById(rootView, id);
      if (dividerC == null) {
        break missingId;
      }

      id = R.id.divider_d;
      View dividerD = ViewBindings.findChildViewById(rootView, id);
      if (dividerD == null) {
        break missingId;
      }

      id = R.id.divider_e;
      View dividerE = ViewBindings.findChildViewById(rootView, id);
      if (dividerE == null) {
        break missingId;
      }

      id = R.id.divider_f;
      View dividerF = ViewBindings.findChildViewById(rootView, id);
      if (dividerF == null) {
        break missingId;
      }

      id = R.id.divider_g;
      View dividerG = ViewBindings.findChildViewById(rootView, id);
      if (dividerG == null) {
        break missingId;
      }

      id = R.id.divider_h;
      View dividerH = ViewBindings.findChildViewById(rootView, id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.divider_i;
      View dividerI = ViewBindings.findChildViewById(rootView, id);
      if (dividerI == null) {
        break missingId;
      }

      id = R.id.divider_j;
      View dividerJ = ViewBindings.findChildViewById(rootView, id);
      if (dividerJ == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. Argument order must match the
      // constructor's parameter list one for one. Many neighbouring arguments share a type, such
      // as the label TextViews, so a misordering compiles and silently binds the wrong view.
      return new SettingsPageBinding((FrameLayout) rootView, avatarImage, bottomBar, footerRow,
          itemAbout, itemCache, avatarFrame, badgeImage, shareButton, itemFeedback, itemHelp,
          itemLanguage, itemLogout, itemNotify, itemPrivacy, itemSpacerA, itemSpacerB, itemStorage,
          itemSwitchA, itemSwitchB, itemSwitchC, itemSwitchD, itemSwitchE, itemTerms, container,
          itemUpdate, labelAbout, labelCache, labelLanguage, labelNotify, labelPrivacy,
          labelStorage, labelUpdate, summaryText, headerText, valueAbout, valueCache,
          valueLanguage, valueNotify, valuePrivacy, valueStorage, valueUpdate, dividerA, dividerB,
          dividerC, dividerD, dividerE, dividerF, dividerG, dividerH, dividerI, dividerJ);
    }
    // The numeric id is converted to its resource name so the exception identifies which of the
    // many required views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
