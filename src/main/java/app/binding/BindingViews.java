/*
 * Finds a required view by id for the bindings and turns a missing view into a
 * NullPointerException that names the resource id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The required-view lookup of the bindings written after the first commit: the view with this id
 * under the root, or the same NullPointerException the other bindings throw for a missing view.
 */
public final class BindingViews {
    private BindingViews() {
    }

    @NonNull
    public static <T extends View> T require(@NonNull View rootView, int id) {
        // Searches the root's descendants, not the root itself; with duplicate ids, the first
        // match in child order wins.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName returns the package:type/entry form, so the message ends with id/
            // and the view's entry name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
