/*
 * Gives typed access to thirty required views under a FrameLayout root, plus the root itself. The
 * only way to get an instance is bind, which works on a hierarchy the caller has already inflated.
 * bind looks up each view in a fixed order and throws NullPointerException naming the first id it
 * cannot find. Several ids it uses are the ones SummaryBinding binds, so the field names here do
 * not always match the ids behind them. All fields are final and set once by the private
 * constructor.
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

public final class SettingsBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Holds the view found under ResourceIds.header.
     */
    public final RelativeLayout topBar;

    public final LinearLayout contentLayoutA;

    /**
     * Holds the view found under ResourceIds.bodyLayout.
     */
    public final LinearLayout contentLayoutB;

    public final ImageView iconFirst;

    /**
     * Holds the view found under ResourceIds.iconImage.
     */
    public final ImageView iconSecond;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    /**
     * Holds the view found under ResourceIds.rowOne.
     */
    public final LinearLayout sectionFour;

    public final LinearLayout sectionFive;

    /**
     * Holds the view found under ResourceIds.rowTwo.
     */
    public final LinearLayout sectionSix;

    public final LinearLayout sectionSeven;

    public final LinearLayout sectionEight;

    public final LinearLayout sectionNine;

    /**
     * Holds the view found under ResourceIds.rowThree.
     */
    public final LinearLayout sectionTen;

    /**
     * Holds the view found under ResourceIds.bottomPanel.
     */
    public final RelativeLayout footerLayout;

    public final LinearLayout sectionEleven;

    public final LinearLayout sectionTwelve;

    /**
     * The twelve labels are each bound from the ResourceIds entry with the same name.
     */
    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final TextView labelNine;

    public final TextView labelTen;

    public final TextView labelEleven;

    public final TextView labelTwelve;

    /**
     * Takes the root plus the thirty views in the order bind finds them. Most parameters share
     * LinearLayout or TextView as their type, so a swapped argument in bind's final call would
     * compile and silently bind the wrong view.
     */
    private SettingsBinding(FrameLayout rootView, RelativeLayout topBar, LinearLayout contentLayoutA, LinearLayout contentLayoutB, ImageView iconFirst, ImageView iconSecond, LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree, LinearLayout sectionFour, LinearLayout sectionFive, LinearLayout sectionSix, LinearLayout sectionSeven, LinearLayout sectionEight, LinearLayout sectionNine, LinearLayout sectionTen, RelativeLayout footerLayout, LinearLayout sectionEleven, LinearLayout sectionTwelve, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, TextView labelTwelve) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.contentLayoutA = contentLayoutA;
        this.contentLayoutB = contentLayoutB;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.sectionTen = sectionTen;
        this.footerLayout = footerLayout;
        this.sectionEleven = sectionEleven;
        this.sectionTwelve = sectionTwelve;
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
        this.labelTwelve = labelTwelve;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Callers must pass a root that is a FrameLayout and already holds every listed child; the
     * method adds nothing to the hierarchy.
     */
    public static SettingsBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still naming the view that was
        // not found, and none of the later ids are tried.
        missingId: {
            id = ResourceIds.header;
            // The generic lookup result is cast to RelativeLayout on assignment. SummaryBinding
            // binds the same header id as a LinearLayout, so a single layout cannot satisfy both
            // classes; the wrong class throws ClassCastException here instead of reaching the
            // missing-id message.
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = ResourceIds.contentLayoutA;
            LinearLayout contentLayoutA = ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutA == null) {
                break missingId;
            }

            id = ResourceIds.bodyLayout;
            // Uses the bodyLayout id that SummaryBinding also binds as a LinearLayout.
            LinearLayout contentLayoutB = ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutB == null) {
                break missingId;
            }

            id = ResourceIds.iconFirst;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            // Lookups run in the order written. If sectionFive and labelTwo were both absent, only
            // sectionFive would be reported, because the break happens before any label is
            // searched.
            id = ResourceIds.sectionOne;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = ResourceIds.sectionTwo;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = ResourceIds.sectionThree;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = ResourceIds.rowOne;
            // Uses the rowOne id, stored as sectionFour; rowTwo and rowThree below feed sectionSix
            // and sectionTen the same way.
            LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = ResourceIds.sectionFive;
            LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingId;
            }

            id = ResourceIds.rowTwo;
            LinearLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
            if (sectionSix == null) {
                break missingId;
            }

            id = ResourceIds.sectionSeven;
            LinearLayout sectionSeven = ViewBindings.findChildViewById(rootView, id);
            if (sectionSeven == null) {
                break missingId;
            }

            id = ResourceIds.sectionEight;
            LinearLayout sectionEight = ViewBindings.findChildViewById(rootView, id);
            if (sectionEight == null) {
                break missingId;
            }

            id = ResourceIds.sectionNine;
            LinearLayout sectionNine = ViewBindings.findChildViewById(rootView, id);
            if (sectionNine == null) {
                break missingId;
            }

            id = ResourceIds.rowThree;
            LinearLayout sectionTen = ViewBindings.findChildViewById(rootView, id);
            if (sectionTen == null) {
                break missingId;
            }

            id = ResourceIds.bottomPanel;
            // Uses the bottomPanel id, which SummaryBinding stores as summaryPanel; both bindings
            // expect a RelativeLayout here.
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.sectionEleven;
            LinearLayout sectionEleven = ViewBindings.findChildViewById(rootView, id);
            if (sectionEleven == null) {
                break missingId;
            }

            id = ResourceIds.sectionTwelve;
            LinearLayout sectionTwelve = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwelve == null) {
                break missingId;
            }

            id = ResourceIds.labelOne;
            // The twelve label lookups follow the same pattern; each null result ends the chain
            // and names that label's id.
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ResourceIds.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ResourceIds.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ResourceIds.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = ResourceIds.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = ResourceIds.labelSix;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = ResourceIds.labelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = ResourceIds.labelEight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = ResourceIds.labelNine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = ResourceIds.labelTen;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = ResourceIds.labelEleven;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = ResourceIds.labelTwelve;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, even after all thirty
            // lookups have succeeded.
            return new SettingsBinding((FrameLayout) rootView, topBar, contentLayoutA, contentLayoutB, iconFirst, iconSecond, sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix, sectionSeven, sectionEight, sectionNine, sectionTen, footerLayout, sectionEleven, sectionTwelve, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve);
        }
        // Reached only through a break, so id is the first required id that had no matching
        // descendant; getResourceName gives its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
