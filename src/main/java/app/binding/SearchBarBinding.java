/*
 * Turns an inflated search layout, whose root must be a RelativeLayout, into an object holding an
 * input field, four ImageButtons, four LinearLayouts, three plain divider Views, three TextViews
 * and one nested SeekBarPanelBinding. The inflate overloads inflate the layout resource detached,
 * add it to the parent on request and call bind. bind resolves the sixteen direct lookups in a
 * fixed order. When it reaches the included subtree, it hands that subtree to
 * SeekBarPanelBinding.bind. A binding is returned only if every lookup succeeds; otherwise bind
 * throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton voiceButton;

  @NonNull
  public final ImageButton filterButton;

  /**
   * Holds a whole nested binding rather than a single view, so its own fields give access to views
   * inside the included subtree.
   */
  @NonNull
  public final SeekBarPanelBinding includedBar;

  @NonNull
  public final LinearLayout chipContainer;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final LinearLayout suggestionContainer;

  /**
   * The three dividers are typed as plain View, so any view class with these ids is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  private SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageButton searchButton, @NonNull ImageButton clearButton,
      @NonNull ImageButton voiceButton, @NonNull ImageButton filterButton,
      @NonNull SeekBarPanelBinding includedBar, @NonNull LinearLayout chipContainer,
      @NonNull LinearLayout tagContainer, @NonNull LinearLayout historyContainer,
      @NonNull LinearLayout suggestionContainer, @NonNull View divider, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.clearButton = clearButton;
    this.voiceButton = voiceButton;
    this.filterButton = filterButton;
    this.includedBar = includedBar;
    this.chipContainer = chipContainer;
    this.tagContainer = tagContainer;
    this.historyContainer = historyContainer;
    this.suggestionContainer = suggestionContainer;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id on the failing lookup. For example, if clearButton and
    // divider are both absent, the message names clearButton, the third check.
    missingId: {
      id = ResourceIds.searchInput;
      // Because the variable is an EditText, a view with this id of another class fails with
      // ClassCastException rather than the missing-view message.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ResourceIds.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ResourceIds.voiceButton;
      ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = ResourceIds.filterButton;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ResourceIds.includedBar;
      // The included view is found as a plain View so that it can be passed whole to the nested
      // bind below. Only its absence triggers the break here.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Any exception from SeekBarPanelBinding.bind is not caught here. It propagates directly and
      // does not go through this method's missing-id message, and the remaining lookups are not
      // attempted.
      SeekBarPanelBinding includedBar = SeekBarPanelBinding.bind(includedView);

      id = ResourceIds.chipContainer;
      LinearLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = ResourceIds.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = ResourceIds.historyContainer;
      LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = ResourceIds.suggestionContainer;
      LinearLayout suggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionContainer == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The three text fields come from ids with other names: titleText from searchTitleText,
      // subtitleText from searchSubtitleText, and countText from resultCountText.
      id = ResourceIds.searchTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.searchSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.resultCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and runs only after all children,
      // including the nested binding, have been resolved.
      return new SearchBarBinding((RelativeLayout) rootView, searchInput, searchButton, clearButton,
          voiceButton, filterButton, includedBar, chipContainer, tagContainer, historyContainer,
          suggestionContainer, divider, dividerTop, dividerBottom, titleText, subtitleText,
          countText);
    }
    // Only reached after a break. getResourceName resolves the failed id for the message and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the search layout's own root, which bind must receive; the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(LayoutIds.searchBar, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
