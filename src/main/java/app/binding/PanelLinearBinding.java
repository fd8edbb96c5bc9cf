/*
 * Gives typed access to the 15 required children of a panel with a RelativeLayout root: seven
 * LinearLayout sections, an icon, a RelativeLayout header and six TextViews. bind is the only way
 * to build one and works on a tree the caller already built. It looks up each child in field
 * order. The first lookup that returns null ends the search and becomes a NullPointerException
 * naming that child's resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class PanelLinearBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Bound from ResourceIds.container. InfoPanelBinding reads that ID as a RelativeLayout and
     * StickerPanelBinding as a FrameLayout, so the type depends on the layout being bound.
     */
    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final ImageView icon;

    public final LinearLayout sectionThree;

    public final LinearLayout sectionFour;

    public final LinearLayout sectionFive;

    public final LinearLayout sectionSix;

    /**
     * Bound from the shared ResourceIds.rowLayout, which InfoPanelBinding uses for its rowEight.
     */
    public final LinearLayout sectionSeven;

    /**
     * Bound from ResourceIds.cardLayout, not from a header ID.
     */
    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView detailText;

    public final TextView footerText;

    public final TextView statusText;

    private PanelLinearBinding(RelativeLayout rootView, LinearLayout sectionOne,
            LinearLayout sectionTwo, ImageView icon, LinearLayout sectionThree,
            LinearLayout sectionFour, LinearLayout sectionFive, LinearLayout sectionSix,
            LinearLayout sectionSeven, RelativeLayout headerLayout, TextView titleText,
            TextView subtitleText, TextView valueText, TextView detailText, TextView footerText,
            TextView statusText) {
        this.rootView = rootView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.icon = icon;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.statusText = statusText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses the same labeled-block scheme as the other bind methods: id is set before each lookup,
     * a null result breaks out, and the code after the block reports whichever ID was current.
     * Example: with a layout lacking panelValue, the first eleven lookups pass and id becomes
     * panelValue. The message then names panelValue, and detail, panelFooter and panelStatus are
     * never searched.
     */
    public static PanelLinearBinding bind(View view) {
        int id;
        missingId: {
            id = ResourceIds.container;
            LinearLayout sectionOne = ViewBindings.findChildViewById(view, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = ResourceIds.contentLayout;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(view, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = ResourceIds.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.panelSectionThree;
            LinearLayout sectionThree = ViewBindings.findChildViewById(view, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = ResourceIds.panelSectionFour;
            LinearLayout sectionFour = ViewBindings.findChildViewById(view, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = ResourceIds.panelSectionFive;
            LinearLayout sectionFive = ViewBindings.findChildViewById(view, id);
            if (sectionFive == null) {
                break missingId;
            }

            id = ResourceIds.panelSectionSix;
            LinearLayout sectionSix = ViewBindings.findChildViewById(view, id);
            if (sectionSix == null) {
                break missingId;
            }

            id = ResourceIds.rowLayout;
            LinearLayout sectionSeven = ViewBindings.findChildViewById(view, id);
            if (sectionSeven == null) {
                break missingId;
            }

            id = ResourceIds.cardLayout;
            // A view with this ID that is not a RelativeLayout throws ClassCastException at this
            // assignment instead of breaking out.
            RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.panelTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.panelValue;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.detail;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.panelFooter;
            TextView footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.panelStatus;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }

            // Every local is non-null here; the root cast to RelativeLayout happens last, so a
            // wrong root type is caught only after all fifteen lookups.
            return new PanelLinearBinding((RelativeLayout) view, sectionOne, sectionTwo, icon,
                    sectionThree, sectionFour, sectionFive, sectionSix, sectionSeven, headerLayout,
                    titleText, subtitleText, valueText, detailText, footerText, statusText);
        }
        // getResourceName gives the full resource name for the message, and throws
        // Resources.NotFoundException for an ID these resources do not know.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
