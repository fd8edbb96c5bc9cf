/*
 * Collects one line of text in an AnyLayer dialog and returns it through an InputDialogListener.
 * titleText acts as cancel and subtitleText as confirm; onAttach wires both click listeners and a
 * length counter. Confirm passes the trimmed text only when hasText finds non-blank input;
 * otherwise a toast asks for input.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.FrameBinding;
import app.res.StringRes;

import com.hjq.toast.Toaster;

/**
 * 说明: 输入对话框
 */
public class StickerDialog extends per.goweii.anylayer.DialogLayer implements View.OnClickListener {
    private FrameBinding binding;
    private InputDialogListener listener;
    /**
     * Used only for the counter text; this class applies no length filter with it.
     */
    private final int maxLength = 10;

    public StickerDialog(Context context, InputDialogListener listener) {
        super(context);
        this.listener = listener;
        this.binding = FrameBinding.inflate(LayoutInflater.from(context));
        contentView(this.binding.getRoot());
    }

    private boolean hasText() {
        // Text made only of spaces counts as empty, because its trimmed form is compared with the
        // empty string.
        return binding.inputField != null && binding.inputField.getText() != null &&
                !binding.inputField.getText().toString().isEmpty() &&
                !"".equals(binding.inputField.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v == binding.titleText) {
            if (listener != null) {
                listener.onCancel();
                dismiss();
            }
        } else if (v == binding.subtitleText) {
            if (listener != null && hasText()) {
                // The listener receives the trimmed text, and dismiss() runs only after it.
                listener.onConfirm(binding.inputField.getText().toString().trim());
                dismiss();
            } else {
                Toaster.showShort(StringRes.inputRequired);
            }
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over the limit, for example 3/10 after
                // three characters.
                if (s != null) binding.footerText.setText(s.length() + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
    }

    public interface InputDialogListener {
        void onConfirm(String text);

        void onCancel();
    }
}
