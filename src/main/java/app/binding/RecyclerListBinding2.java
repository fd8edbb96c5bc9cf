package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for a RelativeLayout root with a single required RecyclerView child.
 */
public final class RecyclerListBinding2 implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerListBinding2(RelativeLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定布局根元素下得所有View
     * @param rootView root <strong>must</strong> be {@link RelativeLayout}
     * @return RecyclerListBinding2
     */
    public static RecyclerListBinding2 bind(View rootView) {
        int viewId;
        viewId = ResourceIds.recyclerListRecyclerView;
        // A null result means the layout has no child with this ID. In that case construction is
        // refused and the exception carries the ID's resource name.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView != null) {
            // Cast fails with ClassCastException if the root is not a RelativeLayout.
            return new RecyclerListBinding2((RelativeLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     * @param inflater inflate
     * @return RecyclerListBinding2
     */
    public static RecyclerListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if
     * {@code attachToParent} is {@code true} and {@code parent} is {@code null}.
     * @param inflater inflate
     * @param parent viewGroup
     * @param attachToParent attachToParent
     * @return RecyclerListBinding2
     */
    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachment happens only when requested, and a null parent then
        // throws.
        View root = inflater.inflate(LayoutIds.recyclerList2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
