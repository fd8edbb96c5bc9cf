/*
 * Keeps typed references to two CommonButton views and one EditText inside an inflated
 * RelativeLayout. The inflate overloads inflate the layout and hand its root to bind, which can
 * also be called directly on an existing view. bind looks up the three ids in order and builds the
 * object only when all of them exist, so its public fields are never null. The first missing id
 * ends binding with a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class ButtonPairEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonButton secondButton;

    @NonNull
    public final CommonButton firstButton;

    @NonNull
    public final EditText input;

    /**
     * secondButton gets the view found under btnConfirm and firstButton the one under btnCancel,
     * so callers picking a button by field name get those ids.
     */
    private ButtonPairEditBinding(@NonNull RelativeLayout rootView,
                                  @NonNull CommonButton btnDeviceLog,
                                  @NonNull CommonButton btnDeviceLog1,
                                  @NonNull EditText etLogTagFilter) {
        this.rootView = rootView;
        this.secondButton = btnDeviceLog;
        this.firstButton = btnDeviceLog1;
        this.input = etLogTagFilter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPairEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, so the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPairEditBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params here; attaching, if asked for, happens on the
        // next step.
        final View root = inflater.inflate(LayoutIds.buttonPairEdit, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPairEditBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // The lookup order is btnConfirm, btnCancel, then etLogTagFilter. If all three are
        // missing, the error names btnConfirm only. A view of the wrong class under an id throws
        // ClassCastException instead.
        missingId: {
            id = ResourceIds.btnConfirm;
            CommonButton btnDeviceLog = ViewBindings.findChildViewById(rootView, id);
            if (btnDeviceLog == null) {
                break missingId;
            }

            id = ResourceIds.btnCancel;
            CommonButton btnDeviceLog1 = ViewBindings.findChildViewById(rootView, id);
            if (btnDeviceLog1 == null) {
                break missingId;
            }

            id = ResourceIds.etLogTagFilter;
            EditText etLogTagFilter = ViewBindings.findChildViewById(rootView, id);
            if (etLogTagFilter == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ButtonPairEditBinding((RelativeLayout) rootView, btnDeviceLog,
                    btnDeviceLog1, etLogTagFilter);
        }
        // The failed id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
