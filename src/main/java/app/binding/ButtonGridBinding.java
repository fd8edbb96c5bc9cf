/*
 * Wraps one inflated RelativeLayout and keeps typed references to eight of its descendant views,
 * so callers can reach them without doing their own lookups. Callers either inflate the layout
 * through an inflate overload, which ends in bind, or pass an already inflated view straight to
 * bind. bind resolves every required id in a fixed order and calls the constructor only once all
 * eight are found, so every public field is non-null for the life of the object. A missing view
 * stops binding with a NullPointerException that names that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class ButtonGridBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view under ResourceIds.btnConfirm, which bind reads as a TextView.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final CommonButton button1;

    @NonNull
    public final CommonButton button2;

    @NonNull
    public final CommonButton button3;

    @NonNull
    public final CommonButton button4;

    /**
     * Filled from the view under ResourceIds.kgThOutDt.
     */
    @NonNull
    public final TextView subtitle;

    @NonNull
    public final CommonButton button5;

    /**
     * The only editable view in this binding, filled from ResourceIds.etTemp5ParamMax.
     */
    @NonNull
    public final EditText input;

    /**
     * Only bind calls this, passing the views in lookup order; they land in title, button1 to
     * button4, subtitle, button5 and input in that order.
     */
    private ButtonGridBinding(@NonNull RelativeLayout rootView,
                              @NonNull TextView tvDirectorySetting,
                              @NonNull CommonButton btnCropPhotoPlus,
                              @NonNull CommonButton btnCropPhotoSub,
                              @NonNull CommonButton btnCropVideoPlus,
                              @NonNull CommonButton btnCropVideoSub,
                              @NonNull TextView tvHours16384,
                              @NonNull CommonButton btnTemp5Stop,
                              @NonNull EditText etTemp5ParamMax) {
        this.rootView = rootView;
        this.title = tvDirectorySetting;
        this.button1 = btnCropPhotoPlus;
        this.button2 = btnCropPhotoSub;
        this.button3 = btnCropVideoPlus;
        this.button4 = btnCropVideoSub;
        this.subtitle = tvHours16384;
        this.button5 = btnTemp5Stop;
        this.input = etTemp5ParamMax;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a container and stays detached;
     * the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static ButtonGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonGridBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so LayoutInflater returns the inflated root rather than the
        // parent, and a non-null parent only supplies layout params for it.
        final View root = inflater.inflate(LayoutIds.buttonGrid, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required view is missing, the exception comes
        // after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ButtonGridBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // Lookups run in declaration order, and id always holds the latest attempt. If both
        // btnCropPhotoPlus and btnTemp5Stop are absent, only btnCropPhotoPlus's resource is
        // reported.
        missingId: {
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and a non-ViewGroup root makes every lookup fail. A view of another type
            // under this id makes the implicit cast throw ClassCastException instead of the
            // missing-view error.
            id = ResourceIds.btnConfirm;
            TextView tvDirectorySetting = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectorySetting == null) {
                break missingId;
            }

            id = ResourceIds.btnCropPhotoPlus;
            CommonButton btnCropPhotoPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnCropPhotoPlus == null) {
                break missingId;
            }

            id = ResourceIds.btnCropPhotoSub;
            CommonButton btnCropPhotoSub = ViewBindings.findChildViewById(rootView, id);
            if (btnCropPhotoSub == null) {
                break missingId;
            }

            id = ResourceIds.btnCropVideoPlus;
            CommonButton btnCropVideoPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnCropVideoPlus == null) {
                break missingId;
            }

            id = ResourceIds.btnCropVideoSub;
            CommonButton btnCropVideoSub = ViewBindings.findChildViewById(rootView, id);
            if (btnCropVideoSub == null) {
                break missingId;
            }

            id = ResourceIds.kgThOutDt;
            TextView tvHours16384 = ViewBindings.findChildViewById(rootView, id);
            if (tvHours16384 == null) {
                break missingId;
            }

            id = ResourceIds.btnTemp5Stop;
            CommonButton btnTemp5Stop = ViewBindings.findChildViewById(rootView, id);
            if (btnTemp5Stop == null) {
                break missingId;
            }

            id = ResourceIds.etTemp5ParamMax;
            EditText etTemp5ParamMax = ViewBindings.findChildViewById(rootView, id);
            if (etTemp5ParamMax == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new ButtonGridBinding((RelativeLayout) rootView, tvDirectorySetting,
                    btnCropPhotoPlus, btnCropPhotoSub, btnCropVideoPlus, btnCropVideoSub,
                    tvHours16384, btnTemp5Stop, etTemp5ParamMax);
        }
        // getResourceName turns the failed id into its full package:type/entry name, so the
        // message names the view as resources know it rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
