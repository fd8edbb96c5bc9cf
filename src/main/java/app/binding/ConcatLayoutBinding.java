/*
 * Binds an inflated layout whose root is a ConstraintLayout, so callers reach fifteen child views
 * through final fields instead of repeated lookups. Both inflate overloads inflate
 * LayoutIds.layoutConcat and then hand the result to bind. bind is the only caller of the private
 * constructor. It resolves every child by ID and casts the root, then either returns a binding
 * with every field set or throws before any binding exists. A binding keeps no state beyond these
 * view references and cannot be changed after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.view.concat.ConcatImageView;
import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class ConcatLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind supplies it by casting the view it was
     * given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the child whose ID is ResourceIds.confirmButton, not an ID named after this
     * field.
     */
    @NonNull
    public final CommonButton actionButton;

    @NonNull
    public final ConcatImageView concatImageView;

    /**
     * Filled from the child with ID ResourceIds.iconImage; the other five images use IDs named
     * like their fields.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final LinearLayout fifthPanel;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final LinearLayout fourthPanel;

    /**
     * Filled from the child with ID ResourceIds.topBar.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * Filled from the child with ID ResourceIds.headerLayout.
     */
    @NonNull
    public final LinearLayout primaryLayout;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final ImageView sixthImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final LinearLayout firstPanel;

    /**
     * Private, so a binding can only come out of bind after every lookup has passed its null
     * check. The parameter order differs from the field order, so any new view must be added to
     * this list and to bind's argument list at the same position.
     */
    private ConcatLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout primaryLayout,
            @NonNull CommonButton actionButton,
            @NonNull ConcatImageView concatImageView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage,
            @NonNull ImageView sixthImage,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel,
            @NonNull LinearLayout thirdPanel,
            @NonNull LinearLayout fourthPanel,
            @NonNull LinearLayout fifthPanel,
            @NonNull RelativeLayout overlayLayout) {
        this.rootView = rootView;
        this.primaryLayout = primaryLayout;
        this.actionButton = actionButton;
        this.concatImageView = concatImageView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.overlayLayout = overlayLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ConcatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's layout_ attributes are dropped until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConcatLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false and attaches by hand, because inflating with attachToRoot true returns the
        // parent rather than the new view, and bind would then search the wrong root. The parent
        // is still passed so the root gets matching LayoutParams.
        View view = inflater.inflate(LayoutIds.layoutConcat, parent, false);
        // When attachToParent is true the parent must be non-null, or addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConcatLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Every break below jumps straight to the lookup of the resource name after this block,
        // with id still holding the ID that was not found.
        missingId: {
            id = ResourceIds.headerLayout;
            // findChildViewById searches only the views below rootView, never rootView itself, and
            // finds nothing if rootView is not a ViewGroup. The result type is inferred from the
            // variable, so a view of another class under this ID ends in a ClassCastException
            // instead of the missing-view message.
            LinearLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (primaryLayout == null) {
                break missingId;
            }

            id = ResourceIds.confirmButton;
            CommonButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.concatImageView;
            ConcatImageView concatImageView = ViewBindings.findChildViewById(rootView, id);
            if (concatImageView == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ResourceIds.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ResourceIds.thirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = ResourceIds.fourthImage;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = ResourceIds.fifthImage;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = ResourceIds.sixthImage;
            ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = ResourceIds.firstPanel;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = ResourceIds.secondPanel;
            LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = ResourceIds.thirdPanel;
            LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = ResourceIds.fourthPanel;
            LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
            if (fourthPanel == null) {
                break missingId;
            }

            id = ResourceIds.fifthPanel;
            LinearLayout fifthPanel = ViewBindings.findChildViewById(rootView, id);
            if (fifthPanel == null) {
                break missingId;
            }

            id = ResourceIds.topBar;
            RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ConcatLayoutBinding((ConstraintLayout) rootView, primaryLayout, actionButton,
                    concatImageView, firstImage, secondImage, thirdImage, fourthImage, fifthImage,
                    sixthImage, firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel,
                    overlayLayout);
        }
        // For example, if the view with ID ResourceIds.fourthImage is absent, the six lookups
        // before it succeed, the seventh breaks with id equal to that ID, and the later lookups
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the full
        // resource name, in the package:type/entry form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
