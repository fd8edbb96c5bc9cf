/*
 * Binds the children of the LayoutIds.buttonPanel2 layout to typed final fields. Either inflate
 * method builds the view tree and hands its root to bind. bind looks up each required child by
 * resource id in a fixed order. It either returns a binding holding all of them or throws, naming
 * the first id it could not find. Callers then reach the views through the public fields and
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class ButtonPanelBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the view found under ResourceIds.actionButton; paramButton2 likewise comes from
     * ResourceIds.secondButton.
     */
    @NonNull
    public final CommonButton paramButton1;

    @NonNull
    public final CommonButton paramButton2;

    @NonNull
    public final ImageView contentImage;

    @NonNull
    public final EditText contentEdit;

    /**
     * Holds the LinearLayout found under ResourceIds.editContainer, not under an id named
     * contentContainer.
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView contentText;

    private ButtonPanelBinding2(@NonNull LinearLayout rootView, @NonNull CommonButton paramButton1,
            @NonNull CommonButton paramButton2, @NonNull ImageView contentImage,
            @NonNull EditText contentEdit, @NonNull LinearLayout contentContainer,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.paramButton1 = paramButton1;
        this.paramButton2 = paramButton2;
        this.contentImage = contentImage;
        this.contentEdit = contentEdit;
        this.contentContainer = contentContainer;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view; adding happens below. If attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(LayoutIds.buttonPanel2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPanelBinding2 bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // absent. For example, if actionButton is found but secondButton is not, id still equals
        // ResourceIds.secondButton at the throw, and the remaining four ids are never searched.
        missingId: {
            id = ResourceIds.actionButton;
            CommonButton paramButton1 = ViewBindings.findChildViewById(rootView, id);
            if (paramButton1 == null) {
                break missingId;
            }

            id = ResourceIds.secondButton;
            CommonButton paramButton2 = ViewBindings.findChildViewById(rootView, id);
            if (paramButton2 == null) {
                break missingId;
            }

            id = ResourceIds.contentImage;
            ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = ResourceIds.contentEdit;
            EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = ResourceIds.editContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ResourceIds.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the cast throws ClassCastException when
            // the root is not a LinearLayout.
            return new ButtonPanelBinding2((LinearLayout) rootView, paramButton1, paramButton2,
                    contentImage, contentEdit, contentContainer, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
