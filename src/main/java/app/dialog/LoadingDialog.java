/*
 * A fixed 150 by 150 dp progress dialog with a spinner and a percentage text, which setProgress
 * updates together. Back press and outside touches cannot close it.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.binding.LoadingDialogBinding;

import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.utils.DensityUtil;

/**
 * 说明: 加载对话框
 */
public class LoadingDialog extends BaseDialog {
    /**
     * Field initializers run after super(context) returns, so getContext() is already available
     * here.
     */
    private LoadingDialogBinding binding= LoadingDialogBinding.inflate(LayoutInflater.from(getContext()));
    public LoadingDialog(Activity context) {
        super(context);
        setContentView(this.binding.getRoot());
        this.binding.spinner.setMax(100);
        this.binding.messageText.setText("0%");
        if (getWindow() != null) {
            Window mWindow = getWindow();
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.width = DensityUtil.dpToPxByXdpi(getContext(),150);
            layoutParams.height = DensityUtil.dpToPxByXdpi(getContext(),150);
            mWindow.setAttributes(layoutParams);
        }
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        // Values above the maximum of 100 are ignored; a value of 42 sets the bar to 42 and the
        // text to 42%.
        if (progress > this.binding.spinner.getMax()) return;
        this.binding.spinner.setProgress(progress);
        this.binding.messageText.setText(progress + "%");
    }
}
