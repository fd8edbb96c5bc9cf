/*
 * Gives typed, final references to the views of the choose logo layout, found once from its root
 * so callers need no findViewById. An instance comes from inflate, which builds the layout first,
 * or from bind on a view that already holds it. Both paths end in the private constructor, so
 * every public field is set before the object is returned, and getRoot hands back the same root
 * the fields were found in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.BindingViews;
import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

/**
 * Binding for the choose logo layout, with a LinearLayout root. Every view is required: the first
 * missing one fails with the same NullPointerException as the other bindings.
 */
public final class ChooseLogoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView pickButton;

    @NonNull
    public final TextView createButton;

    @NonNull
    public final RecyclerView logoList;

    @NonNull
    public final CommonButton bottomButton;

    private ChooseLogoBinding(@NonNull View rootView) {
        // Looked up in layout order; the root is cast last, as in the other bindings.
        backButton = BindingViews.require(rootView, ResourceIds.backButton);
        titleText = BindingViews.require(rootView, ResourceIds.titleText);
        subtitleText = BindingViews.require(rootView, ResourceIds.subtitleText);
        pickButton = BindingViews.require(rootView, ResourceIds.pickButton);
        createButton = BindingViews.require(rootView, ResourceIds.createButton);
        logoList = BindingViews.require(rootView, ResourceIds.logoList);
        bottomButton = BindingViews.require(rootView, ResourceIds.bottomButton);
        // A root of another type throws ClassCastException here, after all seven children were
        // already found.
        this.rootView = (LinearLayout) rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseLogoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is returned detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build that parent's layout params
        // without adding the view. When attachToParent is true the view is added by hand, so
        // parent must then be non-null.
        View view = inflater.inflate(LayoutIds.chooseLogo, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChooseLogoBinding bind(@NonNull View rootView) {
        return new ChooseLogoBinding(rootView);
    }
}
