/*
 * Builds one modal list dialog with four rotation choices and passes the tapped row to the
 * matching callback method. The caller creates it once and calls show to display it.
 */
package actionsheet;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The rotation sheet of the photo editor: 0°, 90°, 180° or 270°, or 取消.
 */
public class ActionSheetDialog {

    public interface ActionSheetCallback {
        void onRotate0();

        void onRotate90();

        void onRotate180();

        void onRotate270();
    }

    private final AlertDialog dialog;

    public ActionSheetDialog(Activity activity, ActionSheetCallback callback) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("旋转")
                .setItems(new String[]{"0°", "90°", "180°", "270°"}, (d, which) -> {
                    // Rows are indexed 0 to 3 in the order of the array above, so any index past 2
                    // goes to onRotate270.
                    if (which == 0) callback.onRotate0();
                    else if (which == 1) callback.onRotate90();
                    else if (which == 2) callback.onRotate180();
                    else callback.onRotate270();
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
