/*
 * Holds the listener the ad SDK calls before a download, and turns the user's choice into answers
 * on callBack.
 */
package ads;

import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before an ad starts downloading an app; nothing is downloaded without a yes.
 */
public final class DownloadConfirm {

    public static final DownloadConfirmListener listener = (activity, scenes, infoUrl, callBack) -> {
        if (callBack == null) return;
        // An activity that is missing or finishing cannot host a dialog, so the download is
        // refused at once.
        if (activity == null || activity.isFinishing()) {
            callBack.onCancel();
            return;
        }
        // Back or an outside tap also counts as cancel, so every way of leaving the dialog answers
        // the callback.
        new AlertDialog.Builder(activity)
                .setTitle("下载确认")
                .setMessage("即将下载该应用，是否继续？")
                .setPositiveButton("下载", (dialog, which) -> callBack.onConfirm())
                .setNegativeButton("取消", (dialog, which) -> callBack.onCancel())
                .setOnCancelListener(dialog -> callBack.onCancel())
                .show();
    };

    private DownloadConfirm() {
    }
}
