/*
 * Gives typed access to the views of a screen whose root is a NestedScrollView. Both inflate
 * overloads inflate LayoutIds.detailScroll and pass the new root to bind. bind looks up eight
 * required children in a fixed order and throws NullPointerException naming the first id it cannot
 * find. Only when all eight are present does it call the private constructor, which then fetches
 * three buttons through BindingViews.require, so each public field is set once and stays fixed.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class DetailScrollBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final CardView cardView;

    public final ImageView firstImage;

    /**
     * Holds the view that bind finds under ResourceIds.mainImage and passes in as secondImage.
     */
    public final ImageView ivPic;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final RelativeLayout footerLayout;

    /**
     * Holds the view that bind finds under ResourceIds.itemList.
     */
    public final RecyclerView rvStickers;

    public final TextView titleText;

    public final ImageView btnBack;

    public final TextView btnRefresh;

    public final TextView btnFeedback;

    private DetailScrollBinding(
            NestedScrollView rootView,
            CardView cardView,
            ImageView firstImage,
            ImageView secondImage,
            LinearLayout firstContainer,
            LinearLayout secondContainer,
            RelativeLayout footerLayout,
            RecyclerView itemList,
            TextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.ivPic = secondImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.footerLayout = footerLayout;
        this.rvStickers = itemList;
        this.titleText = titleText;
        // These three buttons are not part of bind's checked lookup chain, so bind's missing-id
        // message can never name them; they are resolved here from the root instead.
        this.btnBack = BindingViews.require(rootView, ResourceIds.btn_back);
        this.btnRefresh = BindingViews.require(rootView, ResourceIds.btn_refresh);
        this.btnFeedback = BindingViews.require(rootView, ResourceIds.btn_feedback);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static DetailScrollBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id that
        // failed. For example, if cardView is found but headerImage is not, mainImage is never
        // tried and the message names headerImage.
        missingId: {
            id = ResourceIds.detailCardView;
            // findChildViewById searches the root's descendants rather than the root itself and
            // returns null when no view carries the id.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.headerImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ResourceIds.mainImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ResourceIds.topContainer;
            LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = ResourceIds.bottomContainer;
            LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = ResourceIds.footerPanel;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ResourceIds.detailTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a NestedScrollView,
            // even when every child was found.
            return new DetailScrollBinding((NestedScrollView) rootView, cardView, firstImage, secondImage, firstContainer, secondContainer, footerLayout, itemList, titleText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DetailScrollBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static DetailScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout parameters. Adding
        // the root afterwards means bind receives the inflated root; inflating with attach set to
        // true would return parent instead.
        View root = inflater.inflate(LayoutIds.detailScroll, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
