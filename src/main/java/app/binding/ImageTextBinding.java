/*
 * Keeps typed references to one ImageView and one TextView inside an inflated layout whose root is
 * a LinearLayout. The inflate overloads inflate the layout and pass its root to bind, or bind can
 * be called on an existing view. bind finds both ids before building the object, so icon and label
 * are never null. If either is missing, binding ends with a NullPointerException naming that
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * icon is filled from ivTelephoneDetectResult and label from tvTelephoneDetectResult.
     */
    private ImageTextBinding(@NonNull LinearLayout rootView,
                             @NonNull ImageView ivTelephoneDetectResult,
                             @NonNull TextView tvTelephoneDetectResult) {
        this.rootView = rootView;
        this.icon = ivTelephoneDetectResult;
        this.label = tvTelephoneDetectResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root detached; the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false, so this returns the layout's root, and parent only supplies
        // layout params.
        final View root = inflater.inflate(LayoutIds.imageText, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // The image id is tried first, so if both views are missing, the error names
        // ivTelephoneDetectResult. A view of the wrong class under an id throws ClassCastException
        // instead.
        missingId: {
            id = ResourceIds.ivTelephoneDetectResult;
            ImageView ivTelephoneDetectResult = ViewBindings.findChildViewById(rootView, id);
            if (ivTelephoneDetectResult == null) {
                break missingId;
            }

            id = ResourceIds.tvTelephoneDetectResult;
            TextView tvTelephoneDetectResult = ViewBindings.findChildViewById(rootView, id);
            if (tvTelephoneDetectResult == null) {
                break missingId;
            }

            // Unlike most bindings here, the root is cast to LinearLayout, and any other root type
            // throws ClassCastException.
            return new ImageTextBinding((LinearLayout) rootView, ivTelephoneDetectResult,
                    tvTelephoneDetectResult);
        }
        // The failed id is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
