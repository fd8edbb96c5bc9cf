/*
 * Wraps the emptyRoot layout in a ViewBinding; its root is a RelativeLayout and no child views are
 * looked up. Both inflate overloads end in bind, which only null-checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class EmptyRootBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private EmptyRootBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static EmptyRootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root itself rather than parent,
        // which bind can then cast. parent must be non-null whenever attachToParent is true, or
        // addView fails.
        View root = inflater.inflate(LayoutIds.emptyRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyRootBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A view that is not a RelativeLayout fails here with ClassCastException.
        return new EmptyRootBinding((RelativeLayout) view);
    }
}
