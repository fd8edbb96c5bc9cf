/*
 * Binds the four required children of the LayoutIds.frame layout, whose root must be a
 * FrameLayout, to typed final fields. The inflate methods build the tree and call bind, which
 * finds each child by id in order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class FrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText inputField;

    /**
     * Holds the TextView found under ResourceIds.paramLabel.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView footerText;

    /**
     * Holds the TextView found under ResourceIds.resultText; inputField comes from
     * ResourceIds.paramInput.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters follow the lookup order in bind rather than the field order, so each is stored
     * into a differently named field.
     */
    private FrameBinding(@NonNull FrameLayout rootView, @NonNull TextView actionButton,
            @NonNull TextView paramLabel, @NonNull EditText paramInput,
            @NonNull TextView resultText) {
        this.rootView = rootView;
        this.inputField = paramInput;
        this.titleText = paramLabel;
        this.footerText = actionButton;
        this.subtitleText = resultText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent only for layout params; attaching is a separate step, and parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The counter text (footerText) is looked up by ResourceIds.actionButton.
            id = ResourceIds.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.paramLabel;
            TextView paramLabel = ViewBindings.findChildViewById(rootView, id);
            if (paramLabel == null) {
                break missingId;
            }

            id = ResourceIds.paramInput;
            EditText paramInput = ViewBindings.findChildViewById(rootView, id);
            if (paramInput == null) {
                break missingId;
            }

            id = ResourceIds.resultText;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            // Reached only if all four lookups returned a view; the cast fails with
            // ClassCastException if the root is not a FrameLayout.
            return new FrameBinding((FrameLayout) rootView, actionButton, paramLabel, paramInput,
                    resultText);
        }
        // id still holds the id whose lookup failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
