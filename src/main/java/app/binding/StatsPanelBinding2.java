/*
 * Binds an already-inflated view whose root is a FrameLayout, exposing eighteen child views as
 * final fields. There are no inflate methods, so the caller must inflate the layout elsewhere, or
 * obtain it as an embedded root, before calling bind. bind resolves the children in a fixed order
 * under generic names such as firstRow or firstLabel. The constructor then stores each one in a
 * field with a different name, so the link between a field and its resource ID runs through the
 * constructor. A missing child makes bind throw, naming that ID.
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

public final class StatsPanelBinding2 implements ViewBinding {
    /**
     * Returned by getRoot; bind supplies it by casting the given view to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View divider;

    /**
     * Filled from the child with ID ResourceIds.footerLayout.
     */
    @NonNull
    public final RelativeLayout displayRoot;

    /**
     * Filled from the child with ID ResourceIds.firstIcon.
     */
    @NonNull
    public final ImageView addressIcon;

    /**
     * Filled from the child with ID ResourceIds.firstColumn.
     */
    @NonNull
    public final LinearLayout weatherLayout;

    /**
     * Filled from the child with ID ResourceIds.firstLabel.
     */
    @NonNull
    public final TextView userText;

    /**
     * Filled from the child with ID ResourceIds.contentContainer, through the constructor
     * parameter firstRow.
     */
    @NonNull
    public final LinearLayout displayContainer;

    /**
     * An ImageView, filled from the child with ID ResourceIds.secondIcon.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final TextView dateText;

    /**
     * Filled from the child with ID ResourceIds.secondRow.
     */
    @NonNull
    public final LinearLayout itemsContainer;

    /**
     * Filled from the child with ID ResourceIds.sixthLabel, not from the fourth or fifth label.
     */
    @NonNull
    public final TextView addressText;

    @NonNull
    public final LinearLayout latitudeLayout;

    @NonNull
    public final TextView weatherText;

    /**
     * Filled from the child with ID ResourceIds.thirdRow.
     */
    @NonNull
    public final LinearLayout customContainer;

    @NonNull
    public final LinearLayout longitudeLayout;

    @NonNull
    public final TextView latitudeText;

    /**
     * Filled from the child with ID ResourceIds.seventhLabel.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Filled from the child with ID ResourceIds.fifthLabel, while latitudeText takes the fourth
     * label and weatherText the third.
     */
    @NonNull
    public final TextView longitudeText;

    /**
     * Parameters arrive in bind's lookup order and are matched by position. For example, the
     * fourth argument, firstIcon, becomes addressIcon, and the thirteenth, firstLabel, becomes
     * userText, so reordering either list changes which view each field holds.
     */
    private StatsPanelBinding2(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow,
            @NonNull LinearLayout thirdRow,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull View divider,
            @NonNull LinearLayout firstColumn,
            @NonNull LinearLayout secondColumn,
            @NonNull LinearLayout thirdColumn,
            @NonNull LinearLayout fourthColumn,
            @NonNull RelativeLayout footerLayout,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel,
            @NonNull TextView sixthLabel,
            @NonNull TextView seventhLabel) {
        this.rootView = rootView;
        this.displayContainer = firstRow;
        this.itemsContainer = secondRow;
        this.customContainer = thirdRow;
        this.addressIcon = firstIcon;
        this.closeButton = secondIcon;
        this.divider = divider;
        this.weatherLayout = firstColumn;
        this.addressLayout = secondColumn;
        this.latitudeLayout = thirdColumn;
        this.longitudeLayout = fourthColumn;
        this.displayRoot = footerLayout;
        this.userText = firstLabel;
        this.dateText = secondLabel;
        this.weatherText = thirdLabel;
        this.latitudeText = fourthLabel;
        this.longitudeText = fifthLabel;
        this.addressText = sixthLabel;
        this.timeText = seventhLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The only way to build this binding; it does not inflate anything, so rootView must already
     * contain all eighteen children below it.
     */
    @NonNull
    public static StatsPanelBinding2 bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A break from any lookup skips the constructor call and lands at the resource-name
        // lookup, with id holding the failed ID.
        missingId: {
            // The first lookup uses ResourceIds.contentContainer even though its variable is named
            // firstRow.
            id = ResourceIds.contentContainer;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ResourceIds.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = ResourceIds.thirdRow;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = ResourceIds.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ResourceIds.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            // Typed as plain View, so any view class carrying this ID is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.firstColumn;
            LinearLayout firstColumn = ViewBindings.findChildViewById(rootView, id);
            if (firstColumn == null) {
                break missingId;
            }

            id = ResourceIds.secondColumn;
            LinearLayout secondColumn = ViewBindings.findChildViewById(rootView, id);
            if (secondColumn == null) {
                break missingId;
            }

            id = ResourceIds.thirdColumn;
            LinearLayout thirdColumn = ViewBindings.findChildViewById(rootView, id);
            if (thirdColumn == null) {
                break missingId;
            }

            id = ResourceIds.fourthColumn;
            LinearLayout fourthColumn = ViewBindings.findChildViewById(rootView, id);
            if (fourthColumn == null) {
                break missingId;
            }

            id = ResourceIds.footerLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ResourceIds.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ResourceIds.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = ResourceIds.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = ResourceIds.fifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = ResourceIds.sixthLabel;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = ResourceIds.seventhLabel;
            TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed. The cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new StatsPanelBinding2((FrameLayout) rootView, firstRow, secondRow, thirdRow,
                    firstIcon, secondIcon, divider, firstColumn, secondColumn, thirdColumn,
                    fourthColumn, footerLayout, firstLabel, secondLabel, thirdLabel, fourthLabel,
                    fifthLabel, sixthLabel, seventhLabel);
        }
        // For example, a missing ResourceIds.footerLayout child stops the eleventh lookup, and
        // none of the seven labels are searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
