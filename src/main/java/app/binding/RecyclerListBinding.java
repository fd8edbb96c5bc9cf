/*
 * Keeps a typed reference to the single RecyclerView inside an inflated RelativeLayout, inflated
 * through LayoutIds.recyclerList. The inflate overloads inflate and then call bind, which can also
 * wrap an existing view. bind fails with a NullPointerException naming the id if the RecyclerView
 * is absent, so rvCustomizeButton is never null once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Returned as found; bind sets no adapter or layout manager on it, so callers must supply
     * those.
     */
    @NonNull
    public final RecyclerView rvCustomizeButton;

    private RecyclerListBinding(@NonNull RelativeLayout rootView,
                                @NonNull RecyclerView rvCustomizeButton) {
        this.rootView = rootView;
        this.rvCustomizeButton = rvCustomizeButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root comes back, and parent only supplies
        // layout params.
        final View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = ResourceIds.rvCustomizeButton;
            // A view under this id that is not a RecyclerView throws ClassCastException instead of
            // the missing-view error.
            RecyclerView rvCustomizeButton = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomizeButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new RecyclerListBinding((RelativeLayout) rootView, rvCustomizeButton);
        }
        // The only id that can fail here is rvCustomizeButton, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
