/*
 * Binds the stickerPanel layout, a FrameLayout root with 19 required children that include the
 * custom StickerLayout and CommonButton views, to public final fields. The inflate overloads
 * inflate the layout without attaching, optionally add it to parent, and pass the root to bind.
 * bind looks up each child in field order. It either builds the binding with all 19 or throws
 * NullPointerException naming the first ID it could not find, so a returned binding has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.view.editor.sticker.StickerLayout;
import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class StickerPanelBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Bound from the shared ResourceIds.container; every other child here uses a sticker-prefixed
     * ID.
     */
    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final FrameLayout frameThree;

    public final RelativeLayout toolbarLayout;

    public final ImageView iconOne;

    public final FrameLayout frameFour;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final LinearLayout listOne;

    public final LinearLayout listTwo;

    public final LinearLayout listThree;

    public final RelativeLayout bottomLayout;

    /**
     * The lookup result is cast to StickerLayout, so the view with this ID must be that class or a
     * subclass.
     */
    public final StickerLayout stickerLayout;

    public final TextView counterText;

    /**
     * Same rule as stickerLayout: the view with stickerConfirmButton must be a CommonButton or a
     * subclass.
     */
    public final CommonButton confirmButton;

    private StickerPanelBinding(FrameLayout rootView, RelativeLayout headerLayout,
            TextView titleText, TextView subtitleText, FrameLayout frameOne, FrameLayout frameTwo,
            FrameLayout frameThree, RelativeLayout toolbarLayout, ImageView iconOne,
            FrameLayout frameFour, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
            LinearLayout listOne, LinearLayout listTwo, LinearLayout listThree,
            RelativeLayout bottomLayout, StickerLayout stickerLayout, TextView counterText,
            CommonButton confirmButton) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.toolbarLayout = toolbarLayout;
        this.iconOne = iconOne;
        this.frameFour = frameFour;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.bottomLayout = bottomLayout;
        this.stickerLayout = stickerLayout;
        this.counterText = counterText;
        this.confirmButton = confirmButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false); the result is detached, and the caller must add it
     * to a hierarchy.
     */
    public static StickerPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StickerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root itself, which bind casts.
        // Passing parent still lets the inflater build LayoutParams for the root. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.stickerPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added before bind checks the children, so when attachToParent is true and
        // bind throws, the root is already in parent.
        return bind(root);
    }

    /**
     * id tracks the lookup in progress, a null result breaks out, and the trailing code reports
     * that id. Example: if stickerCounter is absent, the first seventeen lookups succeed. The
     * break then skips stickerConfirmButton and the constructor, and the message names
     * stickerCounter.
     */
    public static StickerPanelBinding bind(View view) {
        int id;
        missingId: {
            id = ResourceIds.stickerHeader;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.stickerTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.stickerSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.container;
            FrameLayout frameOne = ViewBindings.findChildViewById(view, id);
            if (frameOne == null) {
                break missingId;
            }

            id = ResourceIds.stickerFrameTwo;
            FrameLayout frameTwo = ViewBindings.findChildViewById(view, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = ResourceIds.stickerFrameThree;
            FrameLayout frameThree = ViewBindings.findChildViewById(view, id);
            if (frameThree == null) {
                break missingId;
            }

            id = ResourceIds.stickerToolbar;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(view, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ResourceIds.stickerIconOne;
            ImageView iconOne = ViewBindings.findChildViewById(view, id);
            if (iconOne == null) {
                break missingId;
            }

            id = ResourceIds.stickerFrameFour;
            FrameLayout frameFour = ViewBindings.findChildViewById(view, id);
            if (frameFour == null) {
                break missingId;
            }

            id = ResourceIds.stickerIconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(view, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = ResourceIds.stickerIconThree;
            ImageView iconThree = ViewBindings.findChildViewById(view, id);
            if (iconThree == null) {
                break missingId;
            }

            id = ResourceIds.stickerIconFour;
            ImageView iconFour = ViewBindings.findChildViewById(view, id);
            if (iconFour == null) {
                break missingId;
            }

            id = ResourceIds.stickerListOne;
            LinearLayout listOne = ViewBindings.findChildViewById(view, id);
            if (listOne == null) {
                break missingId;
            }

            id = ResourceIds.stickerListTwo;
            LinearLayout listTwo = ViewBindings.findChildViewById(view, id);
            if (listTwo == null) {
                break missingId;
            }

            id = ResourceIds.stickerListThree;
            LinearLayout listThree = ViewBindings.findChildViewById(view, id);
            if (listThree == null) {
                break missingId;
            }

            id = ResourceIds.stickerBottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ResourceIds.stickerLayout;
            StickerLayout stickerLayout = ViewBindings.findChildViewById(view, id);
            if (stickerLayout == null) {
                break missingId;
            }

            id = ResourceIds.stickerCounter;
            TextView counterText = ViewBindings.findChildViewById(view, id);
            if (counterText == null) {
                break missingId;
            }

            id = ResourceIds.stickerConfirmButton;
            CommonButton confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root cast to FrameLayout runs last, after all nineteen checks have passed.
            return new StickerPanelBinding((FrameLayout) view, headerLayout, titleText,
                    subtitleText, frameOne, frameTwo, frameThree, toolbarLayout, iconOne,
                    frameFour, iconTwo, iconThree, iconFour, listOne, listTwo, listThree,
                    bottomLayout, stickerLayout, counterText, confirmButton);
        }
        // Turns the failed ID into its full resource name; an ID these resources do not know makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
