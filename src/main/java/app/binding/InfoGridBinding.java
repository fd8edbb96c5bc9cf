/*
 * Wraps an inflated view tree rooted at a NestedScrollView and holds twelve descendant views as
 * four image, layout and text fields. The inflate overloads build the tree from LayoutIds.infoGrid
 * and hand the root to bind. bind resolves each id in a fixed order, images then layouts then
 * texts, and either returns a binding or throws naming the first absent view. The fields are
 * final, and every view field of a returned instance has passed a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class InfoGridBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns the concrete NestedScrollView
     * type.
     */
    private final NestedScrollView rootView;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final ImageView imageFourth;

    public final RelativeLayout layoutFirst;

    public final RelativeLayout layoutSecond;

    public final RelativeLayout layoutThird;

    public final RelativeLayout layoutFourth;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    /**
     * Private so bind is the only caller. Parameter order must match the call in bind, because
     * several parameters share a type and a mismatch would swap views without a compile error.
     */
    private InfoGridBinding(
            NestedScrollView rootView,
            ImageView imageFirst,
            ImageView imageSecond,
            ImageView imageThird,
            ImageView imageFourth,
            RelativeLayout layoutFirst,
            RelativeLayout layoutSecond,
            RelativeLayout layoutThird,
            RelativeLayout layoutFourth,
            TextView textFirst,
            TextView textSecond,
            TextView textThird,
            TextView textFourth
    ) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Lookups run in order: the four images, the four layouts, then the four texts. id is
     * reassigned before each one, so when a lookup returns null, id names that view as control
     * drops to the throw. For example, with all images and layouts present but textSecond missing,
     * id is infoGridTextSecond and textThird and textFourth are never looked up.
     */
    public static InfoGridBinding bind(View rootView) {
        int id = ResourceIds.infoGridImageFirst;
        ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
        if (imageFirst != null) {
            id = ResourceIds.infoGridImageSecond;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond != null) {
                id = ResourceIds.infoGridImageThird;
                ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
                if (imageThird != null) {
                    id = ResourceIds.infoGridImageFourth;
                    ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
                    if (imageFourth != null) {
                        id = ResourceIds.infoGridLayoutFirst;
                        RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
                        if (layoutFirst != null) {
                            id = ResourceIds.infoGridLayoutSecond;
                            RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
                            if (layoutSecond != null) {
                                id = ResourceIds.infoGridLayoutThird;
                                RelativeLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
                                if (layoutThird != null) {
                                    id = ResourceIds.infoGridLayoutFourth;
                                    RelativeLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutFourth != null) {
                                        id = ResourceIds.infoGridTextFirst;
                                        TextView textFirst = ViewBindings.findChildViewById(rootView, id);
                                        if (textFirst != null) {
                                            id = ResourceIds.infoGridTextSecond;
                                            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
                                            if (textSecond != null) {
                                                id = ResourceIds.infoGridTextThird;
                                                TextView textThird = ViewBindings.findChildViewById(rootView, id);
                                                if (textThird != null) {
                                                    id = ResourceIds.infoGridTextFourth;
                                                    TextView textFourth = ViewBindings.findChildViewById(rootView, id);
                                                    if (textFourth != null) {
                                                        // The cast to NestedScrollView runs only after all
                                                        // twelve lookups succeed. A root of another type
                                                        // therefore throws ClassCastException only when
                                                        // every child exists.
                                                        return new InfoGridBinding(
                                                                (NestedScrollView) rootView,
                                                                imageFirst,
                                                                imageSecond,
                                                                imageThird,
                                                                imageFourth,
                                                                layoutFirst,
                                                                layoutSecond,
                                                                layoutThird,
                                                                layoutFourth,
                                                                textFirst,
                                                                textSecond,
                                                                textThird,
                                                                textFourth
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException instead if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InfoGridBinding inflate(LayoutInflater inflater) {
        // Inflates detached: no parent, so no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static InfoGridBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent goes to the inflater for layout params, but attaching is always done by the
        // addView below. That call throws NullPointerException when attachToParent is true and
        // parent is null.
        View root = inflater.inflate(LayoutIds.infoGrid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows attachment, so a missing-view exception leaves the root already added.
        return bind(root);
    }
}
