/*
 * Gives typed references to the create logo layout's back button, confirm button, text input and
 * preview text, found once from a LinearLayout root. inflate builds the layout from
 * LayoutIds.createLogo and passes its root to bind. bind runs the private constructor, which fills
 * all four fields before the instance is returned, and getRoot gives that same root back.
 */
package databinding;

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

import app.binding.BindingViews;
import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

/**
 * Binding for the create logo layout, with a LinearLayout root. Every view is required: the first
 * missing one fails with the same NullPointerException as the other bindings.
 */
public final class CreateLogoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CommonButton confirmButton;

    @NonNull
    public final EditText logoInput;

    @NonNull
    public final TextView logoPreview;

    /**
     * Four lookups in the order shown. If any id is absent, construction stops there and the later
     * fields are never looked up.
     */
    private CreateLogoBinding(@NonNull View rootView) {
        // Looked up in layout order; the root is cast last, as in the other bindings.
        backButton = BindingViews.require(rootView, ResourceIds.backButton);
        confirmButton = BindingViews.require(rootView, ResourceIds.confirmButton);
        logoInput = BindingViews.require(rootView, ResourceIds.logoInput);
        logoPreview = BindingViews.require(rootView, ResourceIds.logoPreview);
        this.rootView = (LinearLayout) rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, the new view is added to parent after inflation, so parent
        // must be non-null in that case. The one-argument inflate never takes this branch.
        View view = inflater.inflate(LayoutIds.createLogo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CreateLogoBinding bind(@NonNull View rootView) {
        return new CreateLogoBinding(rootView);
    }
}
