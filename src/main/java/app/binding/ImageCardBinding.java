/*
 * Keeps typed references to two ImageView views, one CommonButton and two TextView views inside an
 * inflated RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called on an existing view. bind resolves the five ids in order and constructs
 * the object only when every one is found, so none of its public fields is null. A missing view
 * ends binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMicVolume;

    /**
     * Filled from ResourceIds.ivParamEditor; the view under that id must be a CommonButton.
     */
    @NonNull
    public final CommonButton button;

    /**
     * Filled from ResourceIds.ivQrCode.
     */
    @NonNull
    public final ImageView icon2;

    /**
     * label1 comes from ResourceIds.startRecorder and label2 from ResourceIds.switchMode.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    private ImageCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMicVolume,
                             @NonNull CommonButton ivParamEditor, @NonNull ImageView ivQrCode,
                             @NonNull TextView startRecorder, @NonNull TextView switchMode) {
        this.rootView = rootView;
        this.ivMicVolume = ivMicVolume;
        this.button = ivParamEditor;
        this.icon2 = ivQrCode;
        this.label1 = startRecorder;
        this.label2 = switchMode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is left detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root; a non-null parent only lends
        // layout params.
        final View root = inflater.inflate(LayoutIds.imageCard, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // The order is ivMicVolume, ivParamEditor, ivQrCode, startRecorder, switchMode. If
        // ivQrCode and switchMode are both absent, only ivQrCode is named, because the lookup
        // stops at the first failure.
        missingId: {
            id = ResourceIds.ivMicVolume;
            ImageView ivMicVolume = ViewBindings.findChildViewById(rootView, id);
            if (ivMicVolume == null) {
                break missingId;
            }

            id = ResourceIds.ivParamEditor;
            // A view of another class under this id makes the implicit cast throw
            // ClassCastException instead of the missing-view error.
            CommonButton ivParamEditor = ViewBindings.findChildViewById(rootView, id);
            if (ivParamEditor == null) {
                break missingId;
            }

            id = ResourceIds.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = ResourceIds.startRecorder;
            TextView startRecorder = ViewBindings.findChildViewById(rootView, id);
            if (startRecorder == null) {
                break missingId;
            }

            id = ResourceIds.switchMode;
            TextView switchMode = ViewBindings.findChildViewById(rootView, id);
            if (switchMode == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ImageCardBinding((RelativeLayout) rootView, ivMicVolume, ivParamEditor,
                    ivQrCode, startRecorder, switchMode);
        }
        // The message carries the failed id's full resource name, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
