package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for a FrameLayout root holding one required LinearLayout child.
 */
public final class FrameContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout contentLayout;

    private FrameContainerBinding(FrameLayout rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定整个布局下所有 View 的 Binding
     *
     * @param rootView root <strong>must</strong> be {@link FrameLayout}
     * @return FrameContainerBinding
     */
    public static FrameContainerBinding bind(View rootView) {
        int viewId = ResourceIds.frameContainerContentLayout;
        // Looked up anywhere under the root, not only among its direct children.
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout != null) {
            // Cast requires a FrameLayout root or it throws ClassCastException.
            return new FrameContainerBinding((FrameLayout) rootView, contentLayout);
        }
        // Builds the error from the resource name of the one ID checked.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     *
     * @param inflater LayoutInflater
     * @return FrameContainerBinding
     */
    public static FrameContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if
     * {@code attachToParent} is {@code true} and {@code parent} is {@code null}.
     * @param inflater LayoutInflater
     * @param parent ViewGroup
     * @param attachToParent attachToParent
     * @return FrameContainerBinding
     */
    public static FrameContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false; the optional addView below throws when parent is
        // null.
        View root = inflater.inflate(LayoutIds.frameContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
