/*
 * Binds an inflated layout whose root is a FrameLayout, giving callers final fields for twenty-one
 * child views found by ID. One of them, includedPanel, is kept as a nested ImagePairBinding rather
 * than a plain view. Both inflate overloads inflate LayoutIds.layoutCropEditor and pass the new
 * view to bind. bind checks each child in a fixed order and only calls the private constructor
 * once all of them are found. If any child is missing, it throws and names the first ID that
 * failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.view.crop.CropView;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerLayout;
import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class CropEditorBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind supplies it by casting the view it was given to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout bottomBar;

    /**
     * Filled from the child with ID ResourceIds.contentContainer.
     */
    @NonNull
    public final FrameLayout cropContainer;

    @NonNull
    public final CropView cropView;

    /**
     * Set from the constructor parameter containerLayout, which bind fills from the child with ID
     * ResourceIds.containerLayout.
     */
    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final LinearLayout firstToolbar;

    @NonNull
    public final LinearLayout fourthToolbar;

    /**
     * A nested binding rather than a View. Its views are reached through this object, built from
     * the included root found under ResourceIds.includedPanel.
     */
    @NonNull
    public final ImagePairBinding includedPanel;

    @NonNull
    public final RelativeLayout optionsLayout;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final FrameLayout previewContainer;

    /**
     * Filled from the child with ID ResourceIds.iconImage.
     */
    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final LinearLayout secondToolbar;

    /**
     * Typed as plain View, so a child of any view class under ResourceIds.separatorView is
     * accepted.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final StickerLayout stickerLayout;

    @NonNull
    public final FrameLayout stickerContainer;

    @NonNull
    public final LinearLayout thirdToolbar;

    @NonNull
    public final RelativeLayout topBar;

    /**
     * Filled from the child with ID ResourceIds.headerLayout.
     */
    @NonNull
    public final LinearLayout toolLayout;

    /**
     * Filled from the child with ID ResourceIds.confirmButton, the same ID that
     * ConcatLayoutBinding uses for its actionButton.
     */
    @NonNull
    public final CommonButton confirmButton;

    /**
     * Private, so every binding passes through bind's null checks first. Arguments are matched by
     * position, so the order here must match bind's final new expression.
     */
    private CropEditorBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout containerLayout,
            @NonNull LinearLayout toolLayout,
            @NonNull CommonButton confirmButton,
            @NonNull FrameLayout cropContainer,
            @NonNull CropView cropView,
            @NonNull ImagePairBinding includedPanel,
            @NonNull FrameLayout stickerContainer,
            @NonNull RelativeLayout optionsLayout,
            @NonNull FrameLayout previewContainer,
            @NonNull ImageView previewImage,
            @NonNull LinearLayout firstToolbar,
            @NonNull LinearLayout secondToolbar,
            @NonNull LinearLayout thirdToolbar,
            @NonNull LinearLayout fourthToolbar,
            @NonNull ImageView overlayImage,
            @NonNull RelativeLayout bottomBar,
            @NonNull RelativeLayout topBar,
            @NonNull StickerLayout stickerLayout,
            @NonNull View separatorView,
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame) {
        this.rootView = rootView;
        // The parameter named containerLayout is stored in the field named overlayContainer.
        this.overlayContainer = containerLayout;
        this.toolLayout = toolLayout;
        this.confirmButton = confirmButton;
        this.cropContainer = cropContainer;
        this.cropView = cropView;
        this.includedPanel = includedPanel;
        this.stickerContainer = stickerContainer;
        this.optionsLayout = optionsLayout;
        this.previewContainer = previewContainer;
        this.previewImage = previewImage;
        this.firstToolbar = firstToolbar;
        this.secondToolbar = secondToolbar;
        this.thirdToolbar = thirdToolbar;
        this.fourthToolbar = fourthToolbar;
        this.overlayImage = overlayImage;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.stickerLayout = stickerLayout;
        this.separatorView = separatorView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Narrows the ViewBinding return type to FrameLayout.
        return rootView;
    }

    @NonNull
    public static CropEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropEditorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, because a true value makes the inflater return the
        // parent and bind would search the wrong tree. The parent, if given, still supplies
        // LayoutParams for the root.
        View view = inflater.inflate(LayoutIds.layoutCropEditor, parent, false);
        // A true flag with a null parent makes the next line throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CropEditorBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Any break leaves id at the value of the failed lookup and continues at the resource-name
        // lookup after this block.
        missingId: {
            id = ResourceIds.containerLayout;
            // findChildViewById looks only below rootView, so an ID carried by the root itself is
            // not found. Its inferred return type means a view of another class under an ID throws
            // ClassCastException at the assignment.
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = ResourceIds.headerLayout;
            LinearLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolLayout == null) {
                break missingId;
            }

            id = ResourceIds.confirmButton;
            CommonButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ResourceIds.contentContainer;
            FrameLayout cropContainer = ViewBindings.findChildViewById(rootView, id);
            if (cropContainer == null) {
                break missingId;
            }

            id = ResourceIds.cropView;
            CropView cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            id = ResourceIds.includedPanel;
            // Looked up as a plain View because it is the root of an embedded layout that gets its
            // own binding below.
            View includedPanel = ViewBindings.findChildViewById(rootView, id);
            if (includedPanel == null) {
                break missingId;
            }
            // Runs at once, before the remaining lookups. Any exception it throws leaves this
            // method directly and skips the missing-ID message built after the block.
            ImagePairBinding binding_includedPanel = ImagePairBinding.bind(includedPanel);

            id = ResourceIds.stickerContainer;
            FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickerContainer == null) {
                break missingId;
            }

            id = ResourceIds.optionsLayout;
            RelativeLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = ResourceIds.previewContainer;
            FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = ResourceIds.firstToolbar;
            LinearLayout firstToolbar = ViewBindings.findChildViewById(rootView, id);
            if (firstToolbar == null) {
                break missingId;
            }

            id = ResourceIds.secondToolbar;
            LinearLayout secondToolbar = ViewBindings.findChildViewById(rootView, id);
            if (secondToolbar == null) {
                break missingId;
            }

            id = ResourceIds.thirdToolbar;
            LinearLayout thirdToolbar = ViewBindings.findChildViewById(rootView, id);
            if (thirdToolbar == null) {
                break missingId;
            }

            id = ResourceIds.fourthToolbar;
            LinearLayout fourthToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fourthToolbar == null) {
                break missingId;
            }

            id = ResourceIds.overlayImage;
            ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }

            id = ResourceIds.bottomBar;
            RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = ResourceIds.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = ResourceIds.stickerLayout;
            StickerLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickerLayout == null) {
                break missingId;
            }

            id = ResourceIds.separatorView;
            // Accepts any view class, since the variable is typed View.
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ResourceIds.firstFrame;
            FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
            if (firstFrame == null) {
                break missingId;
            }

            id = ResourceIds.secondFrame;
            FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }

            // All twenty-one lookups have passed at this point. The cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new CropEditorBinding((FrameLayout) rootView, containerLayout, toolLayout,
                    confirmButton, cropContainer, cropView, binding_includedPanel, stickerContainer,
                    optionsLayout, previewContainer, previewImage, firstToolbar, secondToolbar,
                    thirdToolbar, fourthToolbar, overlayImage, bottomBar, topBar, stickerLayout,
                    separatorView, firstFrame, secondFrame);
        }
        // For example, if the child with ID ResourceIds.overlayImage is absent, the fifteen
        // lookups before it pass, the sixteenth breaks, and bottomBar through secondFrame are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absence as a NullPointerException whose message holds the resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
