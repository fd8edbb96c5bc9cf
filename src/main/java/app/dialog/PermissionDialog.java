/*
 * Shows a permission prompt with a title, a message, and allow and deny views taken from the
 * layout binding. showForPermissions stores the requested permissions and shows the dialog. A tap
 * on allow or deny dismisses it and then passes that stored array to the PermissionListener.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.binding.StatsPanelBinding;

import com.wl.engine.powerful.camerax.base.BaseDialog;

public class PermissionDialog extends BaseDialog implements View.OnClickListener {

    private StatsPanelBinding binding;
    private TextView titleView;
    private TextView allowView;
    private TextView denyView;
    private TextView messageView;
    /**
     * Holds whatever showForPermissions last stored. It stays null if the dialog is shown only
     * through show().
     */
    private String[] permissions;

    private PermissionListener listener;

    public PermissionDialog(Activity activity, PermissionListener listener) {
        super(activity);
        this.listener = listener;
        binding = StatsPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    /**
     * Maps the generic binding views to their roles: fourthText is the title, thirdText allows,
     * firstText denies and secondText is the message.
     */
    public void initViews() {
        titleView = binding.fourthText;
        allowView = binding.thirdText;
        if (allowView != null) {
            allowView.setOnClickListener(this);
        }
        denyView = binding.firstText;
        if (denyView != null) {
            denyView.setOnClickListener(this);
        }
        messageView = binding.secondText;
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Writes to the same view as setMessage, so whichever of the two is called last is the text
     * shown.
     */
    public void setSubMessage(String subMessage) {
        if (messageView != null) {
            messageView.setText(subMessage);
        }
    }

    /**
     * This is an overload taking a String, so a String argument binds here and not to Dialog's
     * CharSequence version.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showForPermissions(String... permissions) {
        this.permissions = permissions;
        show();
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v == allowView) {
            // The dialog is dismissed before the listener runs, so a listener that shows it again
            // is not undone.
            dismiss();
            if (listener != null) {
                listener.onAllow(permissions);
            }
        } else if (v == denyView) {
            dismiss();
            if (listener != null) {
                listener.onDeny(permissions);
            }
        }
    }

    public interface PermissionListener {
        void onAllow(String... permissions);

        void onDeny(String... permissions);
    }
}
