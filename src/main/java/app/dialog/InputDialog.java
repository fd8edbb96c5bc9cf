/*
 * Asks for one line of text, capped at 40 characters. On confirm it hands the trimmed text to an
 * InputListener and closes, while cancel simply closes.
 */
package app.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import app.binding.ButtonPairEditBinding;
import app.res.StringRes;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseDialog;

public class InputDialog extends BaseDialog implements View.OnClickListener {

    private ButtonPairEditBinding binding;
    private InputListener listener;

    public InputDialog(Activity activity, InputListener listener) {
        super(activity);
        this.listener = listener;
        binding = ButtonPairEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The length filter limits input to 40 characters, including text set through setText.
        binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
    }

    private String getText() {
        return binding.input.getText().toString().trim();
    }

    private boolean validate() {
        // Text that is only whitespace counts as empty, because getText trims it first.
        if (TextUtils.isEmpty(getText())) {
            Toaster.showShort(getContext().getString(StringRes.input_empty_tip));
            return false;
        }
        return true;
    }

    public void setText(String text) {
        binding.input.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.firstButton) {
            dismiss();
        } else if (v == binding.secondButton) {
            // With a null listener, validate is skipped by short-circuit evaluation, so this
            // button neither warns nor closes the dialog.
            if (listener != null && validate()) {
                listener.onConfirm(getText());
                dismiss();
            }
        }
    }

    public interface InputListener {
        void onConfirm(String text);
    }
}
