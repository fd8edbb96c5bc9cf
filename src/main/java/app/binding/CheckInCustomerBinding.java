/*
 * Inflates or wraps the check-in customer layout and keeps typed references to its 28 child views
 * in public final fields, so callers need no lookups of their own. Both inflate overloads build
 * the view tree, optionally attach it to a parent, and then hand it to bind. bind is the only
 * route into the private constructor. The constructor fills every field through
 * BindingViews.require before it casts the root, so a binding object exists only once every lookup
 * and the cast have succeeded. Nothing is cached or shared between instances, and each call
 * produces a new binding over the tree it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for the check_in_customer layout, with a FrameLayout root. Every view is required: the first
 * missing one fails with the same NullPointerException as the other bindings.
 */
public final class CheckInCustomerBinding implements ViewBinding {
    /**
     * Typed as FrameLayout so that getRoot can return the concrete type. It is assigned only after
     * every child lookup has passed.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * actualRoot is the first lookup, so a layout missing several ids reports this one first.
     */
    @NonNull
    public final LinearLayout actualRoot;

    @NonNull
    public final LinearLayout actualSub;

    @NonNull
    public final LinearLayout actualView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout dateTimeView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout userNameView;

    @NonNull
    public final LinearLayout photographerLayout;

    @NonNull
    public final TextView photographerText;

    @NonNull
    public final LinearLayout visitorLayout;

    @NonNull
    public final TextView visitorText;

    @NonNull
    public final LinearLayout visitorObjectLayout;

    @NonNull
    public final TextView visitorObjectText;

    @NonNull
    public final LinearLayout visitContentLayout;

    @NonNull
    public final TextView visitContentText;

    @NonNull
    public final LinearLayout weatherLayout;

    @NonNull
    public final TextView weatherText;

    @NonNull
    public final LinearLayout addressView;

    @NonNull
    public final LinearLayout lgView;

    @NonNull
    public final TextView latText;

    @NonNull
    public final TextView laText;

    @NonNull
    public final TextView lgText;

    @NonNull
    public final LinearLayout remarkGroup;

    @NonNull
    public final LinearLayout remarkLayout;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final LinearLayout customPanel;

    /**
     * closeIcon is a plain ImageView and the binding sets no listeners, so any click behaviour
     * must be attached by the caller.
     */
    @NonNull
    public final ImageView closeIcon;

    private CheckInCustomerBinding(@NonNull View rootView) {
        // Looked up in layout order; the root is cast last, as in the other bindings.
        actualRoot = BindingViews.require(rootView, ResourceIds.actualRoot);
        actualSub = BindingViews.require(rootView, ResourceIds.actualSub);
        actualView = BindingViews.require(rootView, ResourceIds.actualView);
        titleText = BindingViews.require(rootView, ResourceIds.titleText);
        dateTimeView = BindingViews.require(rootView, ResourceIds.dateTimeView);
        timeText = BindingViews.require(rootView, ResourceIds.timeText);
        dateText = BindingViews.require(rootView, ResourceIds.dateText);
        userNameView = BindingViews.require(rootView, ResourceIds.userNameView);
        photographerLayout = BindingViews.require(rootView, ResourceIds.photographerLayout);
        photographerText = BindingViews.require(rootView, ResourceIds.photographerText);
        visitorLayout = BindingViews.require(rootView, ResourceIds.visitorLayout);
        visitorText = BindingViews.require(rootView, ResourceIds.visitorText);
        visitorObjectLayout = BindingViews.require(rootView, ResourceIds.visitorObjectLayout);
        visitorObjectText = BindingViews.require(rootView, ResourceIds.visitorObjectText);
        visitContentLayout = BindingViews.require(rootView, ResourceIds.visitContentLayout);
        visitContentText = BindingViews.require(rootView, ResourceIds.visitContentText);
        weatherLayout = BindingViews.require(rootView, ResourceIds.weatherLayout);
        weatherText = BindingViews.require(rootView, ResourceIds.weatherText);
        addressView = BindingViews.require(rootView, ResourceIds.addressView);
        lgView = BindingViews.require(rootView, ResourceIds.lgView);
        latText = BindingViews.require(rootView, ResourceIds.latText);
        laText = BindingViews.require(rootView, ResourceIds.laText);
        lgText = BindingViews.require(rootView, ResourceIds.lgText);
        remarkGroup = BindingViews.require(rootView, ResourceIds.remarkGroup);
        remarkLayout = BindingViews.require(rootView, ResourceIds.remarkLayout);
        remarkText = BindingViews.require(rootView, ResourceIds.remarkText);
        customPanel = BindingViews.require(rootView, ResourceIds.customPanel);
        closeIcon = BindingViews.require(rootView, ResourceIds.closeIcon);
        // A root of any other type throws ClassCastException here, after all 28 child lookups. A
        // layout whose children are all present but whose root type changed therefore fails only
        // at this step.
        this.rootView = (FrameLayout) rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckInCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params from a parent. This suits
        // callers that add the view somewhere themselves later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. attachToRoot
        // is always false, so any attachment happens below through addView.
        View view = inflater.inflate(LayoutIds.checkInCustomer, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException
            // before any binding exists.
            parent.addView(view);
        }
        // Binding runs after attachment. If a required view is missing, the lookup fails with the
        // view already added to the parent.
        return bind(view);
    }

    @NonNull
    public static CheckInCustomerBinding bind(@NonNull View rootView) {
        // Works on a tree that is already inflated. The view passed must be the layout's top view,
        // because it is both where the lookups start and the root that getRoot returns.
        return new CheckInCustomerBinding(rootView);
    }
}
