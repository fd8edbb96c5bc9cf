/*
 * Keeps typed references to a ScrollView and three TextView views inside an inflated
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, which can
 * also wrap an existing view. bind looks up the four ids in order and builds the object only when
 * all exist, so its public fields are never null. The first missing id ends binding with a
 * NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Despite the tv prefix, this field holds a ScrollView found under ResourceIds.tvValue.
     */
    @NonNull
    public final ScrollView tvValue;

    /**
     * firstText, secondText and thirdText come from tvDialogResult, tvDialogTitle and
     * tvRecordTime, in that order.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ScrollTextBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView tvValue,
                              @NonNull TextView tvDialogResult, @NonNull TextView tvDialogTitle,
                              @NonNull TextView tvRecordTime) {
        this.rootView = rootView;
        this.tvValue = tvValue;
        this.firstText = tvDialogResult;
        this.secondText = tvDialogTitle;
        this.thirdText = tvRecordTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached; the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the layout's root, and parent only provides
        // layout params.
        final View root = inflater.inflate(LayoutIds.scrollText, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollTextBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // The order is tvValue, tvDialogResult, tvDialogTitle, tvRecordTime. With tvDialogResult
        // and tvRecordTime both missing, only tvDialogResult is named.
        missingId: {
            id = ResourceIds.tvValue;
            // The view under tvValue must be a ScrollView; a TextView or any other class there
            // throws ClassCastException instead of the missing-view error.
            ScrollView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = ResourceIds.tvDialogResult;
            TextView tvDialogResult = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogResult == null) {
                break missingId;
            }

            id = ResourceIds.tvDialogTitle;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = ResourceIds.tvRecordTime;
            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ScrollTextBinding((RelativeLayout) rootView, tvValue, tvDialogResult,
                    tvDialogTitle, tvRecordTime);
        }
        // The failed id becomes its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
