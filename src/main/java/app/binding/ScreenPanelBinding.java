/*
 * Wraps an already inflated panel whose root is a FrameLayout, exposing its rows, images and text
 * views as typed final fields. It is built only through bind, from a view tree the caller
 * supplies. bind looks up every child by resource id in a fixed order and throws, naming the first
 * one absent. The root itself is never looked up; it is stored twice, as the private root and as
 * overlayFrame. Most field names differ from the ids they are filled from, so the id behind each
 * field is noted on it.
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

/**
 * Each public field is final and non-null once bind returns, and refers into the tree passed to
 * bind; the binding creates no views itself.
 */
public final class ScreenPanelBinding implements ViewBinding {
    /**
     * The same object as overlayFrame; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from the ImageView with id ResourceIds.backButton.
     */
    @NonNull
    public final ImageView badgeImage;

    /**
     * Filled from the RelativeLayout with id ResourceIds.titleLayout.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Filled from ResourceIds.infoContainer; row2Layout comes from detailContainer and row3Layout
     * from countDownContainer.
     */
    @NonNull
    public final LinearLayout row1Layout;

    @NonNull
    public final LinearLayout row2Layout;

    @NonNull
    public final LinearLayout row3Layout;

    /**
     * Filled from the FrameLayout with id ResourceIds.contentFrame.
     */
    @NonNull
    public final FrameLayout containerFrame;

    /**
     * Filled from the ImageView with id ResourceIds.detailArrow.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from ResourceIds.dragHandle, the id of the same name.
     */
    @NonNull
    public final ImageView dragHandle;

    /**
     * Filled from ResourceIds.buttonBar.
     */
    @NonNull
    public final LinearLayout row4Layout;

    /**
     * row5Layout through row11Layout come, in order, from ResourceIds.actionContainer1 through
     * actionContainer7.
     */
    @NonNull
    public final LinearLayout row5Layout;

    @NonNull
    public final LinearLayout row6Layout;

    @NonNull
    public final LinearLayout row7Layout;

    @NonNull
    public final LinearLayout row8Layout;

    @NonNull
    public final LinearLayout row9Layout;

    @NonNull
    public final LinearLayout row10Layout;

    @NonNull
    public final LinearLayout row11Layout;

    /**
     * row12Layout and row13Layout come from ResourceIds.buttonContainer1 and buttonContainer2.
     */
    @NonNull
    public final LinearLayout row12Layout;

    @NonNull
    public final LinearLayout row13Layout;

    /**
     * row14Layout and row15Layout come from ResourceIds.rowContainer1 and rowContainer2.
     */
    @NonNull
    public final LinearLayout row14Layout;

    @NonNull
    public final LinearLayout row15Layout;

    /**
     * Filled from ResourceIds.bottomContainer, unlike bottomLayout below, which uses
     * ResourceIds.bottomLayout.
     */
    @NonNull
    public final LinearLayout row16Layout;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Not looked up: bind stores the root FrameLayout here, so this field and getRoot return the
     * same view.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Filled from the TextView with id ResourceIds.locationText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * detailText1 through detailText17 each come from the id of the same name.
     */
    @NonNull
    public final TextView detailText1;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView detailText3;

    @NonNull
    public final TextView detailText4;

    @NonNull
    public final TextView detailText5;

    @NonNull
    public final TextView detailText6;

    @NonNull
    public final TextView detailText7;

    @NonNull
    public final TextView detailText8;

    @NonNull
    public final TextView detailText9;

    @NonNull
    public final TextView detailText10;

    @NonNull
    public final TextView detailText11;

    @NonNull
    public final TextView detailText12;

    @NonNull
    public final TextView detailText13;

    @NonNull
    public final TextView detailText14;

    @NonNull
    public final TextView detailText15;

    @NonNull
    public final TextView detailText16;

    @NonNull
    public final TextView detailText17;

    /**
     * Declared as a plain View, so a view of any type under ResourceIds.divider satisfies the
     * lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Takes its arguments in the order bind looks them up, with the root passed both first and as
     * panelFrame. Each argument is assigned to the field noted above. Reordering a parameter here,
     * or in the call in bind, swaps views of the same type without any compile error.
     */
    private ScreenPanelBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView backButton, @NonNull RelativeLayout titleLayout,
            @NonNull LinearLayout infoContainer, @NonNull LinearLayout detailContainer,
            @NonNull LinearLayout countDownContainer, @NonNull FrameLayout contentFrame,
            @NonNull ImageView detailArrow, @NonNull ImageView dragHandle,
            @NonNull LinearLayout buttonBar, @NonNull LinearLayout actionContainer1,
            @NonNull LinearLayout actionContainer2, @NonNull LinearLayout actionContainer3,
            @NonNull LinearLayout actionContainer4, @NonNull LinearLayout actionContainer5,
            @NonNull LinearLayout actionContainer6, @NonNull LinearLayout actionContainer7,
            @NonNull LinearLayout buttonContainer1, @NonNull LinearLayout buttonContainer2,
            @NonNull LinearLayout rowContainer1, @NonNull LinearLayout rowContainer2,
            @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout bottomLayout,
            @NonNull FrameLayout panelFrame, @NonNull LinearLayout contentContainer,
            @NonNull TextView locationText, @NonNull TextView detailText1,
            @NonNull TextView detailText2, @NonNull TextView detailText3,
            @NonNull TextView detailText4, @NonNull TextView detailText5,
            @NonNull TextView detailText6, @NonNull TextView detailText7,
            @NonNull TextView detailText8, @NonNull TextView detailText9,
            @NonNull TextView detailText10, @NonNull TextView detailText11,
            @NonNull TextView detailText12, @NonNull TextView detailText13,
            @NonNull TextView detailText14, @NonNull TextView detailText15,
            @NonNull TextView detailText16, @NonNull TextView detailText17,
            @NonNull View divider) {
        this.rootView = rootView;
        // From here each field takes the argument in the same position; only the names differ, as
        // noted at each field.
        this.badgeImage = backButton;
        this.footerLayout = titleLayout;
        this.row1Layout = infoContainer;
        this.row2Layout = detailContainer;
        this.row3Layout = countDownContainer;
        this.containerFrame = contentFrame;
        this.iconImage = detailArrow;
        this.dragHandle = dragHandle;
        this.row4Layout = buttonBar;
        this.row5Layout = actionContainer1;
        this.row6Layout = actionContainer2;
        this.row7Layout = actionContainer3;
        this.row8Layout = actionContainer4;
        this.row9Layout = actionContainer5;
        this.row10Layout = actionContainer6;
        this.row11Layout = actionContainer7;
        this.row12Layout = buttonContainer1;
        this.row13Layout = buttonContainer2;
        this.row14Layout = rowContainer1;
        this.row15Layout = rowContainer2;
        this.row16Layout = bottomContainer;
        this.bottomLayout = bottomLayout;
        this.overlayFrame = panelFrame;
        this.contentContainer = contentContainer;
        this.titleText = locationText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText12 = detailText12;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailText15 = detailText15;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.divider = divider;
    }

    /**
     * Returns the root passed to bind, the same instance as overlayFrame.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenPanelBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read the id of the
        // failed lookup.
        int id;
        // Every step writes its id before searching, so a break out of this block leaves id naming
        // the first absent view and skips all later lookups. For example, a tree lacking only
        // detailText3 fails with that id after twenty-six successful lookups.
        missingId: {
            id = ResourceIds.backButton;
            // findChildViewById searches the root's descendants and returns null when nothing
            // matches. If a match has a type other than ImageView, this assignment throws
            // ClassCastException rather than reaching the missing-view path.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ResourceIds.titleLayout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = ResourceIds.infoContainer;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = ResourceIds.detailContainer;
            LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailContainer == null) {
                break missingId;
            }

            id = ResourceIds.countDownContainer;
            LinearLayout countDownContainer = ViewBindings.findChildViewById(rootView, id);
            if (countDownContainer == null) {
                break missingId;
            }

            // contentFrame is the only child FrameLayout looked up; it fills containerFrame,
            // separate from the root FrameLayout.
            id = ResourceIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // detailArrow and dragHandle are both ImageViews, so their order in the constructor
            // call must match, or the two fields swap.
            id = ResourceIds.detailArrow;
            ImageView detailArrow = ViewBindings.findChildViewById(rootView, id);
            if (detailArrow == null) {
                break missingId;
            }

            id = ResourceIds.dragHandle;
            ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            // buttonBar is looked up here, ahead of the action containers, matching its position
            // in the constructor.
            id = ResourceIds.buttonBar;
            LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
            if (buttonBar == null) {
                break missingId;
            }

            // If two action containers are absent, only the lower-numbered one is reported, since
            // the block exits on the first miss.
            id = ResourceIds.actionContainer1;
            LinearLayout actionContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer1 == null) {
                break missingId;
            }

            id = ResourceIds.actionContainer2;
            LinearLayout actionContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer2 == null) {
                break missingId;
            }

            id = ResourceIds.actionContainer3;
            LinearLayout actionContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer3 == null) {
                break missingId;
            }

            id = ResourceIds.actionContainer4;
            LinearLayout actionContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer4 == null) {
                break missingId;
            }

            id = ResourceIds.actionContainer5;
            LinearLayout actionContainer5 = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer5 == null) {
                break missingId;
            }

            id = ResourceIds.actionContainer6;
            LinearLayout actionContainer6 = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer6 == null) {
                break missingId;
            }

            id = ResourceIds.actionContainer7;
            LinearLayout actionContainer7 = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer7 == null) {
                break missingId;
            }

            // The button and row containers follow; a miss here means every view from backButton
            // through actionContainer7 was found.
            id = ResourceIds.buttonContainer1;
            LinearLayout buttonContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer1 == null) {
                break missingId;
            }

            id = ResourceIds.buttonContainer2;
            LinearLayout buttonContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer2 == null) {
                break missingId;
            }

            id = ResourceIds.rowContainer1;
            LinearLayout rowContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer1 == null) {
                break missingId;
            }

            id = ResourceIds.rowContainer2;
            LinearLayout rowContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer2 == null) {
                break missingId;
            }

            // bottomContainer and bottomLayout are distinct ids feeding row16Layout and
            // bottomLayout respectively; a layout missing either fails here.
            id = ResourceIds.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            // This is the last lookup before the root is taken as panelFrame. The root is cast
            // rather than searched because findChildViewById only looks below the root. The
            // constructor expects panelFrame between bottomLayout and contentContainer.
            id = ResourceIds.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The root view carries its own id and is also exposed as panelFrame.
            FrameLayout panelFrame = (FrameLayout) rootView;

            id = ResourceIds.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // Its result becomes titleText, not a field named after locationText.
            id = ResourceIds.locationText;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            // The seventeen detail texts are looked up in ascending order, so the lowest-numbered
            // missing one is reported.
            id = ResourceIds.detailText1;
            TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
            if (detailText1 == null) {
                break missingId;
            }

            id = ResourceIds.detailText2;
            TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
            if (detailText2 == null) {
                break missingId;
            }

            id = ResourceIds.detailText3;
            TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
            if (detailText3 == null) {
                break missingId;
            }

            id = ResourceIds.detailText4;
            TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
            if (detailText4 == null) {
                break missingId;
            }

            id = ResourceIds.detailText5;
            TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
            if (detailText5 == null) {
                break missingId;
            }

            id = ResourceIds.detailText6;
            TextView detailText6 = ViewBindings.findChildViewById(rootView, id);
            if (detailText6 == null) {
                break missingId;
            }

            id = ResourceIds.detailText7;
            TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
            if (detailText7 == null) {
                break missingId;
            }

            id = ResourceIds.detailText8;
            TextView detailText8 = ViewBindings.findChildViewById(rootView, id);
            if (detailText8 == null) {
                break missingId;
            }

            id = ResourceIds.detailText9;
            TextView detailText9 = ViewBindings.findChildViewById(rootView, id);
            if (detailText9 == null) {
                break missingId;
            }

            id = ResourceIds.detailText10;
            TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
            if (detailText10 == null) {
                break missingId;
            }

            id = ResourceIds.detailText11;
            TextView detailText11 = ViewBindings.findChildViewById(rootView, id);
            if (detailText11 == null) {
                break missingId;
            }

            id = ResourceIds.detailText12;
            TextView detailText12 = ViewBindings.findChildViewById(rootView, id);
            if (detailText12 == null) {
                break missingId;
            }

            id = ResourceIds.detailText13;
            TextView detailText13 = ViewBindings.findChildViewById(rootView, id);
            if (detailText13 == null) {
                break missingId;
            }

            id = ResourceIds.detailText14;
            TextView detailText14 = ViewBindings.findChildViewById(rootView, id);
            if (detailText14 == null) {
                break missingId;
            }

            id = ResourceIds.detailText15;
            TextView detailText15 = ViewBindings.findChildViewById(rootView, id);
            if (detailText15 == null) {
                break missingId;
            }

            id = ResourceIds.detailText16;
            TextView detailText16 = ViewBindings.findChildViewById(rootView, id);
            if (detailText16 == null) {
                break missingId;
            }

            // detailText17 is the final text view; its absence means all sixteen before it were
            // found.
            id = ResourceIds.detailText17;
            TextView detailText17 = ViewBindings.findChildViewById(rootView, id);
            if (detailText17 == null) {
                break missingId;
            }

            // The divider is looked up last; when it alone is missing, every other view was
            // already found and the exception names ResourceIds.divider.
            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // panelFrame is passed twice, as the root and as the overlay argument, so getRoot and
            // overlayFrame share one view.
            return new ScreenPanelBinding(panelFrame, backButton, titleLayout,
                    infoContainer, detailContainer, countDownContainer, contentFrame,
                    detailArrow, dragHandle, buttonBar, actionContainer1, actionContainer2,
                    actionContainer3, actionContainer4, actionContainer5, actionContainer6,
                    actionContainer7, buttonContainer1, buttonContainer2, rowContainer1,
                    rowContainer2, bottomContainer, bottomLayout, panelFrame,
                    contentContainer, locationText, detailText1, detailText2, detailText3,
                    detailText4, detailText5, detailText6, detailText7, detailText8,
                    detailText9, detailText10, detailText11, detailText12, detailText13,
                    detailText14, detailText15, detailText16, detailText17, divider);
        }
        // Runs only after a break. getResourceName turns the stored numeric id into its
        // package:type/entry name, and throws Resources.NotFoundException instead if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view surfaces as NullPointerException rather than returning a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
