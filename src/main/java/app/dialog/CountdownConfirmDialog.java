/*
 * A confirmation dialog whose confirm button stays disabled for five seconds after each show,
 * while its label counts the seconds down. It reuses ConfirmDialog's layout and click handling,
 * and replaces the title and message after the parent constructor runs. show disables the button
 * and restarts the timer; dismiss stops it.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import app.binding.StatsPanelBinding;
import app.res.StringRes;

/**
 * 说明: 倒计时确认对话框
 */
public class CountdownConfirmDialog extends ConfirmDialog implements View.OnClickListener {
    private long totalMillis = 5000;
    private long intervalMillis = 1000;
    private StatsPanelBinding binding2;
    /**
     * totalMillis and intervalMillis are declared above, so they already hold 5000 and 1000 when
     * this timer is built; binding2 is read only in the callbacks, which run after show starts the
     * timer.
     */
    private CountDownTimer timer = new CountDownTimer(totalMillis, intervalMillis) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 1 is added: with 3400 ms left the label shows 3 + 1
            // = 4.
            long cMillis = millisUntilFinished / 1000 + 1;
            binding2.thirdText.setText("确定(" + cMillis + "s)");
        }

        @Override
        public void onFinish() {
            binding2.thirdText.setText(StringRes.confirm);
            binding2.thirdText.setEnabled(true);
            cancel();
        }
    };

    public CountdownConfirmDialog(Activity context, ConfirmDialogListener listener) {
        // The empty title and content are replaced by initViews below.
        super(context, "", "", listener);
        if (binding2 == null) {
            binding2 = getBinding();
        }
        initViews();
    }

    private void setupMessage() {
        CharSequence countdownMessage = getContext().getResources().getText(StringRes.countdownMessage);
        SpannableString spannable = new SpannableString(countdownMessage);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F74343"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The message needs at least four characters, or setSpan throws for the range 0 to 4.
        spannable.setSpan(colorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(styleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding2.secondText.setText(spannable);
    }

    private void initViews() {
        binding2.fourthText.setText(StringRes.dialogTitle);
        setupMessage();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (timer != null) timer.cancel();
    }

    @Override
    public void show() {
        super.show();
        binding2.thirdText.setEnabled(false);
        if (timer != null) {
            // Cancelling first makes a repeated show restart the countdown from the full five
            // seconds.
            timer.cancel();
            timer.start();
        }

    }
}
