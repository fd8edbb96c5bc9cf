/*
 * Holds typed references to the 29 required child views of a panel whose root is a FrameLayout, so
 * callers reach them through public final fields instead of repeated lookups. Instances come only
 * from bind, which works on a view tree the caller has already built. bind looks up each child by
 * ID in a fixed order and hands them all to the private constructor at once. If any lookup returns
 * null, bind stops at that child and throws NullPointerException naming its resource, so a
 * returned binding never holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class InfoPanelBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns; it is the view passed to bind, cast to
     * FrameLayout.
     */
    private final FrameLayout rootView;

    /**
     * Bound from ResourceIds.container rather than an ID named after the field. Other bindings
     * look up the same ID as other view types, so the RelativeLayout type holds only for this
     * layout.
     */
    public final RelativeLayout headerLayout;

    public final LinearLayout contentLayout;

    public final ImageView avatarImage;

    /**
     * Bound from the shared ResourceIds.icon, not from an infoPanel-prefixed ID.
     */
    public final ImageView badgeImage;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final LinearLayout rowFive;

    public final LinearLayout rowSix;

    public final LinearLayout rowSeven;

    /**
     * Unlike the other rows, this one is bound from ResourceIds.rowLayout.
     */
    public final LinearLayout rowEight;

    public final LinearLayout rowNine;

    public final LinearLayout rowTen;

    public final RelativeLayout cardOne;

    public final RelativeLayout cardTwo;

    /**
     * Unlike the other three cards, this one is bound from ResourceIds.cardLayout.
     */
    public final RelativeLayout cardThree;

    public final RelativeLayout cardFour;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final TextView labelNine;

    /**
     * labelTen and labelEleven come from ResourceIds.subtitle and ResourceIds.detail, not from
     * infoPanelLabel IDs.
     */
    public final TextView labelTen;

    public final TextView labelEleven;

    /**
     * Private, so every instance passes through bind's null checks; the arguments arrive in the
     * same order as the fields and the lookups.
     */
    private InfoPanelBinding(FrameLayout rootView, RelativeLayout headerLayout,
            LinearLayout contentLayout, ImageView avatarImage, ImageView badgeImage,
            LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour,
            LinearLayout rowFive, LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight,
            LinearLayout rowNine, LinearLayout rowTen, RelativeLayout cardOne,
            RelativeLayout cardTwo, RelativeLayout cardThree, RelativeLayout cardFour,
            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
            TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight,
            TextView labelNine, TextView labelTen, TextView labelEleven) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every child of view by ID and wraps them all, or throws if any is absent. The
     * labeled block lets a failed check jump straight to the error code below it while id still
     * holds the ID that failed. Example: if the layout lacks infoPanelRowThree, the four header
     * lookups and rows one and two succeed. id is then set to infoPanelRowThree and its lookup
     * returns null. The break skips every later lookup and the return, so the message names
     * infoPanelRowThree.
     */
    public static InfoPanelBinding bind(View view) {
        // Declared outside the block so its last value survives the break; each step assigns it
        // before the lookup it describes.
        int id;
        missingId: {
            id = ResourceIds.container;
            // findChildViewById searches the descendants of view. Its generic result is cast to
            // the declared type at this assignment, so a view with this ID but another class
            // throws ClassCastException instead of breaking out.
            RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelAvatar;
            ImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.icon;
            ImageView badgeImage = ViewBindings.findChildViewById(view, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelRowOne;
            LinearLayout rowOne = ViewBindings.findChildViewById(view, id);
            if (rowOne == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelRowTwo;
            LinearLayout rowTwo = ViewBindings.findChildViewById(view, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelRowThree;
            LinearLayout rowThree = ViewBindings.findChildViewById(view, id);
            if (rowThree == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelRowFour;
            LinearLayout rowFour = ViewBindings.findChildViewById(view, id);
            if (rowFour == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelRowFive;
            LinearLayout rowFive = ViewBindings.findChildViewById(view, id);
            if (rowFive == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelRowSix;
            LinearLayout rowSix = ViewBindings.findChildViewById(view, id);
            if (rowSix == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelRowSeven;
            LinearLayout rowSeven = ViewBindings.findChildViewById(view, id);
            if (rowSeven == null) {
                break missingId;
            }

            id = ResourceIds.rowLayout;
            LinearLayout rowEight = ViewBindings.findChildViewById(view, id);
            if (rowEight == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelRowNine;
            LinearLayout rowNine = ViewBindings.findChildViewById(view, id);
            if (rowNine == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelRowTen;
            LinearLayout rowTen = ViewBindings.findChildViewById(view, id);
            if (rowTen == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelCardOne;
            RelativeLayout cardOne = ViewBindings.findChildViewById(view, id);
            if (cardOne == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelCardTwo;
            RelativeLayout cardTwo = ViewBindings.findChildViewById(view, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = ResourceIds.cardLayout;
            RelativeLayout cardThree = ViewBindings.findChildViewById(view, id);
            if (cardThree == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelCardFour;
            RelativeLayout cardFour = ViewBindings.findChildViewById(view, id);
            if (cardFour == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelLabelOne;
            TextView labelOne = ViewBindings.findChildViewById(view, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelLabelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelLabelThree;
            TextView labelThree = ViewBindings.findChildViewById(view, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelLabelFour;
            TextView labelFour = ViewBindings.findChildViewById(view, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelLabelFive;
            TextView labelFive = ViewBindings.findChildViewById(view, id);
            if (labelFive == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelLabelSix;
            TextView labelSix = ViewBindings.findChildViewById(view, id);
            if (labelSix == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelLabelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(view, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelLabelEight;
            TextView labelEight = ViewBindings.findChildViewById(view, id);
            if (labelEight == null) {
                break missingId;
            }

            id = ResourceIds.infoPanelLabelNine;
            TextView labelNine = ViewBindings.findChildViewById(view, id);
            if (labelNine == null) {
                break missingId;
            }

            id = ResourceIds.subtitle;
            TextView labelTen = ViewBindings.findChildViewById(view, id);
            if (labelTen == null) {
                break missingId;
            }

            // Last lookup; only once it passes is every local non-null, which the constructor call
            // below relies on.
            id = ResourceIds.detail;
            TextView labelEleven = ViewBindings.findChildViewById(view, id);
            if (labelEleven == null) {
                break missingId;
            }

            // The root cast runs only after all 29 lookups succeed, so a root that is not a
            // FrameLayout shows up as ClassCastException, not as a missing-view error.
            return new InfoPanelBinding((FrameLayout) view, headerLayout, contentLayout,
                    avatarImage, badgeImage, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix,
                    rowSeven, rowEight, rowNine, rowTen, cardOne, cardTwo, cardThree, cardFour,
                    labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
                    labelEight, labelNine, labelTen, labelEleven);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if these resources do not know the ID.
        String missingId = view.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced, so callers that
        // handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
