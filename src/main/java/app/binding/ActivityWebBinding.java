/*
 * Inflates or binds the web screen layout and exposes its toolbar, title text and web container as
 * fields. Each required view is looked up through BindingViews.require, so a layout missing one
 * throws before any binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for the activity web layout, with a LinearLayout root. Every view is required: the first
 * missing one fails with the same NullPointerException as the other bindings.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only the container is bound; views placed inside it later are not reachable through this
     * binding.
     */
    @NonNull
    public final FrameLayout webContainer;

    private ActivityWebBinding(@NonNull View rootView) {
        // Looked up in layout order; the root is cast last, as in the other bindings.
        toolbar = BindingViews.require(rootView, ResourceIds.toolbar);
        tvTitle = BindingViews.require(rootView, ResourceIds.tvTitle);
        webContainer = BindingViews.require(rootView, ResourceIds.webContainer);
        // A root that is not a LinearLayout throws ClassCastException here, but only after every
        // child was found, so a missing child is reported first.
        this.rootView = (LinearLayout) rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new view itself rather than the
        // parent; the parent only supplies layout params.
        View view = inflater.inflate(LayoutIds.activityWeb, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        return new ActivityWebBinding(rootView);
    }
}
