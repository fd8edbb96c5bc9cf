/*
 * Binds a layout whose root is a LinearLayout to its two TextView children. Both inflate overloads
 * inflate LayoutIds.layoutTitleText and call bind, which builds the binding only if both children
 * exist. Otherwise bind throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TitleTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the child with ID ResourceIds.subtitleText, through the constructor parameter
     * subtitleText.
     */
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    private TitleTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater returns the new view for bind, and attaches it by hand
        // below. A true attachToParent with a null parent throws at addView.
        View view = inflater.inflate(LayoutIds.layoutTitleText, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TitleTextBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The subtitle lookup runs first, so if both children are missing only
        // ResourceIds.subtitleText is reported.
        missingId: {
            id = ResourceIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new TitleTextBinding((LinearLayout) rootView, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
