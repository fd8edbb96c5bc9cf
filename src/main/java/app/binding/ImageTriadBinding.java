/*
 * Keeps typed references to three ImageView views inside an inflated RelativeLayout. The inflate
 * overloads inflate the layout and hand its root to bind, which can also wrap an existing view.
 * bind resolves the three ids in a fixed order and builds the object only when all are present, so
 * image1 to image3 are never null. A missing view ends binding with a NullPointerException naming
 * its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ImageTriadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    /**
     * image1, image2 and image3 get the views found under ivWifiDetectResult,
     * ivBluetoothDetectResult and ivOtgDetectResult, in that order.
     */
    private ImageTriadBinding(@NonNull RelativeLayout rootView,
                              @NonNull ImageView ivWifiDetectResult,
                              @NonNull ImageView ivBluetoothDetectResult,
                              @NonNull ImageView ivOtgDetectResult) {
        this.rootView = rootView;
        this.image1 = ivWifiDetectResult;
        this.image2 = ivBluetoothDetectResult;
        this.image3 = ivOtgDetectResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTriadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTriadBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root; a non-null parent only lends
        // layout params.
        final View root = inflater.inflate(LayoutIds.imageTriad, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTriadBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // The order is ivWifiDetectResult, ivBluetoothDetectResult, then ivOtgDetectResult. If the
        // last two are missing, only ivBluetoothDetectResult is reported.
        missingId: {
            id = ResourceIds.ivWifiDetectResult;
            // findChildViewById searches below the root, not the root itself, and a view of
            // another class under this id throws ClassCastException on assignment.
            ImageView ivWifiDetectResult = ViewBindings.findChildViewById(rootView, id);
            if (ivWifiDetectResult == null) {
                break missingId;
            }

            id = ResourceIds.ivBluetoothDetectResult;
            ImageView ivBluetoothDetectResult = ViewBindings.findChildViewById(rootView, id);
            if (ivBluetoothDetectResult == null) {
                break missingId;
            }

            id = ResourceIds.ivOtgDetectResult;
            ImageView ivOtgDetectResult = ViewBindings.findChildViewById(rootView, id);
            if (ivOtgDetectResult == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ImageTriadBinding((RelativeLayout) rootView, ivWifiDetectResult,
                    ivBluetoothDetectResult, ivOtgDetectResult);
        }
        // The message uses the failed id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
