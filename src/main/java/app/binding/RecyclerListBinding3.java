/*
 * Binds an inflated layout whose root is a ConstraintLayout and exposes its six child views as
 * final fields: a LinearLayout, a CommonButton, an ImageView, a RelativeLayout, a RecyclerView and
 * a TextView. Both inflate overloads inflate LayoutIds.layoutRecyclerList and then call bind. bind
 * looks up the children in a fixed order and builds the binding only if all six are found.
 * Otherwise it throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class RecyclerListBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonButton actionButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from the child with ID ResourceIds.topBar.
     */
    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; only bind calls it, after every child passed its null check, and arguments are
     * matched by position.
     */
    private RecyclerListBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull CommonButton actionButton,
            @NonNull ImageView iconImage,
            @NonNull RelativeLayout listContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes get no LayoutParams until it is
        // attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the inflated view rather than the parent, which
        // bind needs as its root. The parent still supplies LayoutParams.
        View view = inflater.inflate(LayoutIds.layoutRecyclerList, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerListBinding3 bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out here with id still set to the ID it searched for.
        missingId: {
            id = ResourceIds.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.actionButton;
            CommonButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.topBar;
            RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new RecyclerListBinding3((ConstraintLayout) rootView, headerLayout, actionButton,
                    iconImage, listContainer, recyclerView, emptyText);
        }
        // For example, if no child has ID ResourceIds.recyclerView, the first four lookups
        // succeed, the fifth breaks, and emptyText is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
