/*
 * Gives typed access to fourteen required views under a ConstraintLayout root. bind, the only way
 * to get an instance, searches an already-inflated hierarchy in a fixed order. It reports the
 * first absent id through a NullPointerException, and when every lookup succeeds it passes the
 * views to the private constructor. Many of its ids are the ones SettingsBinding reads, sometimes
 * with a different expected view class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SummaryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the view found under ResourceIds.header, expected here as a LinearLayout.
     */
    public final LinearLayout headerLayout;

    public final LinearLayout bodyLayout;

    /**
     * Holds the view found under ResourceIds.iconImage, the id SettingsBinding stores as
     * iconSecond.
     */
    public final ImageView iconImage;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    /**
     * Holds the view found under ResourceIds.bottomPanel.
     */
    public final RelativeLayout summaryPanel;

    /**
     * The seven values are each bound from the ResourceIds entry of the same name.
     */
    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView valueSix;

    public final TextView valueSeven;

    /**
     * Parameters follow bind's lookup order; the seven trailing TextView parameters share a type,
     * so their order must match bind's call exactly.
     */
    private SummaryBinding(
            ConstraintLayout rootView,
            LinearLayout headerLayout,
            LinearLayout bodyLayout,
            ImageView iconImage,
            LinearLayout rowOne,
            LinearLayout rowTwo,
            LinearLayout rowThree,
            RelativeLayout summaryPanel,
            TextView valueOne,
            TextView valueTwo,
            TextView valueThree,
            TextView valueFour,
            TextView valueFive,
            TextView valueSix,
            TextView valueSeven) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.iconImage = iconImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.summaryPanel = summaryPanel;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root passed in must be a ConstraintLayout that already contains every required child;
     * nothing is inflated or attached here.
     */
    public static SummaryBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out of this block with id holding the failing id. If rowTwo were
        // missing, for example, rowThree, bottomPanel and the values would be skipped and the
        // message would name rowTwo.
        missingId: {
            id = ResourceIds.header;
            // The generic result is cast to LinearLayout on assignment, so a header of another
            // class, such as the RelativeLayout that SettingsBinding expects, throws
            // ClassCastException rather than taking the missing-id path.
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.bodyLayout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.rowOne;
            // The three row ids are shared with SettingsBinding, which stores them as sectionFour,
            // sectionSix and sectionTen.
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

            id = ResourceIds.bottomPanel;
            RelativeLayout summaryPanel = ViewBindings.findChildViewById(rootView, id);
            if (summaryPanel == null) {
                break missingId;
            }

            id = ResourceIds.valueOne;
            // Value lookups run from valueOne to valueSeven; only the first absent one is
            // reported.
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = ResourceIds.valueTwo;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = ResourceIds.valueThree;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = ResourceIds.valueFour;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = ResourceIds.valueFive;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = ResourceIds.valueSix;
            TextView valueSix = ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }

            id = ResourceIds.valueSeven;
            TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
            if (valueSeven == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout, even when
            // all fourteen children were found.
            return new SummaryBinding((ConstraintLayout) rootView, headerLayout, bodyLayout, iconImage, rowOne, rowTwo, rowThree, summaryPanel, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven);
        }
        // Reached only by a break; getResourceName converts the failing numeric id into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
