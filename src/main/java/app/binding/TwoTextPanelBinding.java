/*
 * Keeps typed references to two TextView views and a LinearLayout container inside an inflated
 * RelativeLayout. The inflate overloads inflate the layout and call bind, which can also wrap an
 * existing view. bind looks up the three ids in a fixed order and builds the object only when all
 * are found, so its fields are never null. A missing view ends binding with a NullPointerException
 * naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class TwoTextPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout llKgThSet;

    /**
     * secondText is filled from the view under btnConfirm, firstText from kgThOutDt, and llKgThSet
     * from llDeviceConsole.
     */
    private TwoTextPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView kgThInDt,
                                @NonNull TextView kgThOutDt, @NonNull LinearLayout llKgThSet) {
        this.rootView = rootView;
        this.secondText = kgThInDt;
        this.firstText = kgThOutDt;
        this.llKgThSet = llKgThSet;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextPanelBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's root; a non-null parent only lends
        // layout params.
        final View root = inflater.inflate(LayoutIds.twoTextPanel, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextPanelBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // The order is btnConfirm, kgThOutDt, llDeviceConsole, and id tracks the current attempt,
        // so only the first missing one is named.
        missingId: {
            id = ResourceIds.btnConfirm;
            // The view under ResourceIds.btnConfirm is read as a TextView here, and a view of an
            // unrelated class throws ClassCastException on assignment.
            TextView kgThInDt = ViewBindings.findChildViewById(rootView, id);
            if (kgThInDt == null) {
                break missingId;
            }

            id = ResourceIds.kgThOutDt;
            TextView kgThOutDt = ViewBindings.findChildViewById(rootView, id);
            if (kgThOutDt == null) {
                break missingId;
            }

            id = ResourceIds.llDeviceConsole;
            // The container is taken from ResourceIds.llDeviceConsole and must be a LinearLayout.
            LinearLayout llKgThSet = ViewBindings.findChildViewById(rootView, id);
            if (llKgThSet == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new TwoTextPanelBinding((RelativeLayout) rootView, kgThInDt, kgThOutDt,
                    llKgThSet);
        }
        // The failed id becomes its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
