/*
 * Gives typed access to the views of a card layout whose root is a ConstraintLayout. Both inflate
 * overloads inflate LayoutIds.profileCard and hand the root to bind. bind looks up eleven required
 * children one after another and stops at the first id that is absent, reporting it in a
 * NullPointerException. When all eleven are found, the private constructor stores them in final
 * public fields that callers read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ProfileCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView cardView;

    /**
     * Holds the view that bind finds under ResourceIds.mainImage, the same id DetailScrollBinding
     * binds as ivPic.
     */
    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final RelativeLayout firstPanel;

    /**
     * Holds the view that bind finds under ResourceIds.footerPanel.
     */
    public final RelativeLayout secondPanel;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Holds the view that bind finds under ResourceIds.subtitleText, the id that
     * TwoLineItemBinding uses for its own subtitleText.
     */
    public final TextView footerText;

    private ProfileCardBinding(
            ConstraintLayout rootView,
            CardView cardView,
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            LinearLayout firstContainer,
            LinearLayout secondContainer,
            RelativeLayout firstPanel,
            RelativeLayout secondPanel,
            TextView titleText,
            TextView subtitleText,
            TextView footerText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProfileCardBinding bind(View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block, leaving id set to the id that
        // failed. For instance, if the first eight views exist but profileTitle does not,
        // profileSubtitle and subtitleText are never searched and the message names profileTitle.
        missingId: {
            id = ResourceIds.profileCardView;
            // The generic result is cast to CardView on assignment, so a view of another class
            // under this id throws ClassCastException here rather than taking the missing-id path.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.mainImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ResourceIds.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ResourceIds.thirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = ResourceIds.firstContainer;
            LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = ResourceIds.secondContainer;
            LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = ResourceIds.firstPanel;
            RelativeLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = ResourceIds.footerPanel;
            RelativeLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = ResourceIds.profileTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.profileSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly, because several neighbouring
            // parameters share a type and a swap would still compile. The root cast throws
            // ClassCastException unless the root is a ConstraintLayout.
            return new ProfileCardBinding((ConstraintLayout) rootView, cardView, firstImage, secondImage, thirdImage, firstContainer, secondContainer, firstPanel, secondPanel, titleText, subtitleText, footerText);
        }
        // Runs only after a break, so id is always the id of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout parameters by
        // a container.
        return inflate(inflater, null, false);
    }

    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind gets the card root itself; if the root were attached
        // during inflation, inflate would return parent instead.
        View root = inflater.inflate(LayoutIds.profileCard, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
