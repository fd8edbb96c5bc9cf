/*
 * Wraps an inflated view tree rooted at a NestedScrollView and holds sixteen descendant views: a
 * circular avatar, four images, three rows, a header, a RecyclerView and six text views. Both
 * inflate overloads build the tree from LayoutIds.circleProfile and pass the root to bind. bind
 * checks each id in a fixed order and either returns a binding whose view fields all passed a null
 * check or throws naming the first absent view. Fields are final and set once in the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleProfileBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot as a NestedScrollView, so callers get the concrete
     * type.
     */
    private final NestedScrollView rootView;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final ImageView imageFourth;

    public final LinearLayout rowFirst;

    public final LinearLayout rowSecond;

    public final LinearLayout rowThird;

    public final RelativeLayout headerLayout;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final TextView textFifth;

    public final TextView textSixth;

    /**
     * Declared after the other fields but second in the constructor's parameter list, so argument
     * order does not follow declaration order.
     */
    public final CircleImageView avatar;

    public final RecyclerView recyclerView;

    /**
     * The parameter order here is the one bind uses when calling. A new view must be added at the
     * same position in both the signature and that call, or views of the same type, such as two
     * TextViews, could silently swap fields.
     */
    private CircleProfileBinding(NestedScrollView rootView, CircleImageView avatar, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, LinearLayout rowFirst, LinearLayout rowSecond, LinearLayout rowThird, RelativeLayout headerLayout, RecyclerView recyclerView, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Bind view hierarchy from the layout root element.
     *
     * @param rootView root <strong>must</strong> be {@link NestedScrollView}
     */
    public static CircleProfileBinding bind(View rootView) {
        // Declared without a value and set before each lookup, so after any null result it still
        // names the view that was missing.
        int viewId;
        viewId = ResourceIds.circleProfileAvatar;
        CircleImageView avatar = ViewBindings.findChildViewById(rootView, viewId);
        // Each hit opens one more nested level. A miss skips every remaining lookup and falls
        // through to the throw below.
        if (avatar != null) {
            viewId = ResourceIds.circleProfileImageFirst;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, viewId);
            if (imageFirst != null) {
                viewId = ResourceIds.circleProfileImageSecond;
                ImageView imageSecond = ViewBindings.findChildViewById(rootView, viewId);
                if (imageSecond != null) {
                    viewId = ResourceIds.circleProfileImageThird;
                    ImageView imageThird = ViewBindings.findChildViewById(rootView, viewId);
                    if (imageThird != null) {
                        viewId = ResourceIds.circleProfileImageFourth;
                        ImageView imageFourth = ViewBindings.findChildViewById(rootView, viewId);
                        if (imageFourth != null) {
                            viewId = ResourceIds.circleProfileRowFirst;
                            LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, viewId);
                            if (rowFirst != null) {
                                viewId = ResourceIds.circleProfileRowSecond;
                                LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, viewId);
                                if (rowSecond != null) {
                                    viewId = ResourceIds.circleProfileRowThird;
                                    LinearLayout rowThird = ViewBindings.findChildViewById(rootView, viewId);
                                    if (rowThird != null) {
                                        viewId = ResourceIds.circleProfileHeaderLayout;
                                        RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, viewId);
                                        // For example, if the rows are all found but headerLayout
                                        // is missing, viewId stays at circleProfileHeaderLayout
                                        // and the RecyclerView and text lookups never run.
                                        if (headerLayout != null) {
                                            viewId = ResourceIds.circleProfileRecyclerView;
                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
                                            if (recyclerView != null) {
                                                viewId = ResourceIds.circleProfileTextFirst;
                                                TextView textFirst = ViewBindings.findChildViewById(rootView, viewId);
                                                if (textFirst != null) {
                                                    viewId = ResourceIds.circleProfileTextSecond;
                                                    TextView textSecond = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (textSecond != null) {
                                                        viewId = ResourceIds.circleProfileTextThird;
                                                        TextView textThird = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (textThird != null) {
                                                            viewId = ResourceIds.circleProfileTextFourth;
                                                            TextView textFourth = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (textFourth != null) {
                                                                viewId = ResourceIds.circleProfileTextFifth;
                                                                TextView textFifth = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (textFifth != null) {
                                                                    viewId = ResourceIds.circleProfileTextSixth;
                                                                    TextView textSixth = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (textSixth != null) {
                                                                        // The root is cast only here, after all sixteen
                                                                        // lookups succeed. A wrong root type shows up as
                                                                        // ClassCastException only when every child is
                                                                        // present.
                                                                        return new CircleProfileBinding((NestedScrollView) rootView, avatar, imageFirst, imageSecond, imageThird, imageFourth, rowFirst, rowSecond, rowThird, headerLayout, recyclerView, textFirst, textSecond, textThird, textFourth, textFifth, textSixth);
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
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry form for the message. It throws
        // Resources.NotFoundException if the id is absent from the resource table.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     */
    public static CircleProfileBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if
     * {@code attachToParent} is {@code true} and {@code parent} is {@code null}.
     */
    public static CircleProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still goes to the inflater with attachment off, so layout params can come
        // from the parent while addView below controls attaching.
        View root = inflater.inflate(LayoutIds.circleProfile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing-view exception leaves the root already in the
        // parent.
        return bind(root);
    }
}
