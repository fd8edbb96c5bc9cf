/*
 * Keeps typed references to two CommonButton views and a LinearLayout container inside an inflated
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, which can
 * also take an already inflated view. bind finds all three ids in a fixed order before building
 * the object, so its fields are never null. The first id that cannot be found ends binding with a
 * NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.wl.engine.powerful.camerax.widgets.CommonButton;

public final class ButtonRowPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the CommonButton found under btnConfirm.
     */
    @NonNull
    public final CommonButton secondButton;

    /**
     * Holds the CommonButton found under btnCancel.
     */
    @NonNull
    public final CommonButton firstButton;

    /**
     * bind only checks that this container exists as a LinearLayout; none of its children are
     * bound here.
     */
    @NonNull
    public final LinearLayout llDeviceConsole;

    private ButtonRowPanelBinding(@NonNull RelativeLayout rootView,
                                  @NonNull CommonButton btnConfirm,
                                  @NonNull CommonButton btnCancel,
                                  @NonNull LinearLayout llDeviceConsole) {
        this.rootView = rootView;
        this.secondButton = btnConfirm;
        this.firstButton = btnCancel;
        this.llDeviceConsole = llDeviceConsole;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRowPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached; the caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRowPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root, and parent only
        // supplies layout params.
        final View root = inflater.inflate(LayoutIds.buttonRowPanel, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonRowPanelBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // The order is btnConfirm, btnCancel, then llDeviceConsole, and id tracks the current
        // attempt, so the error names the first missing one. A view of the wrong class under an id
        // throws ClassCastException instead.
        missingId: {
            id = ResourceIds.btnConfirm;
            CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = ResourceIds.btnCancel;
            CommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = ResourceIds.llDeviceConsole;
            LinearLayout llDeviceConsole = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceConsole == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new ButtonRowPanelBinding((RelativeLayout) rootView, btnConfirm, btnCancel,
                    llDeviceConsole);
        }
        // The failed id becomes its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
