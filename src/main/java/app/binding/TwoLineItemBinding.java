/*
 * Binds a two-text-view item whose root is a LinearLayout. The inflate overloads inflate
 * LayoutIds.twoLineItem unattached and pass the root to bind. bind requires both text views and
 * names the first missing id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TwoLineItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    private TwoLineItemBinding(LinearLayout rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TwoLineItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The title is read from ResourceIds.itemTitle; the subtitle below uses
            // ResourceIds.subtitleText, which ProfileCardBinding also binds.
            id = ResourceIds.itemTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TwoLineItemBinding((LinearLayout) rootView, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoLineItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the item root, not parent. A non-null parent
        // is required whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.twoLineItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
