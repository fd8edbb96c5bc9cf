/*
 * Gives typed references to the title and content texts of the title content item layout, found
 * once from a LinearLayout root. It inflates the same LayoutIds.titleContentItem layout and finds
 * the same two ids as TitledItemBinding, so either class can bind a view of that layout. inflate
 * and bind both lead to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.binding.BindingViews;
import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for the title content item layout, with a LinearLayout root. Every view is required: the first
 * missing one fails with the same NullPointerException as the other bindings.
 */
public final class LabelPairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    private LabelPairBinding(@NonNull View rootView) {
        // Looked up in layout order; the root is cast last, as in the other bindings.
        titleText = BindingViews.require(rootView, ResourceIds.titleText);
        contentText = BindingViews.require(rootView, ResourceIds.contentText);
        this.rootView = (LinearLayout) rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The item is inflated against parent without attaching, so it gets that parent's layout
        // params. Adding it is left to the attachToParent branch, which requires a non-null
        // parent.
        View view = inflater.inflate(LayoutIds.titleContentItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LabelPairBinding bind(@NonNull View rootView) {
        return new LabelPairBinding(rootView);
    }
}
