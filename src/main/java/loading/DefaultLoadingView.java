/*
 * Creates its dialog lazily on the first show and keeps it for every later show, so one instance
 * can be shown and dismissed again and again without building new views. Both calls check the
 * dialog's state first, so repeated calls change nothing.
 */
package loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The loading view of the base screens: a spinner in a small dialog that the user cannot cancel.
 */
public class DefaultLoadingView implements LoadingView {

    private final Activity activity;
    private Dialog dialog;

    public DefaultLoadingView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
        // A missing or finishing activity can no longer host a new dialog window, so show does
        // nothing then.
        if (activity == null || activity.isFinishing()) return;
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the spinner visible instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void dismiss(boolean immediately) {
        // Nothing happens if show never built the dialog or it is already closed; the dialog
        // object stays for the next show.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
