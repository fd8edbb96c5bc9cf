/*
 * Edits two short text values, each capped at 10 characters. It can be pre-filled through
 * setInputs. Confirm passes both trimmed values to a TwoInputListener and closes, and cancel only
 * closes.
 */
package app.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;

import app.binding.AltFormBinding;

import com.wl.engine.powerful.camerax.base.BaseDialog;

public class TwoInputDialog extends BaseDialog implements View.OnClickListener {

    private TwoInputListener listener;
    private AltFormBinding binding;

    public TwoInputDialog(Activity activity, TwoInputListener listener) {
        super(activity);
        this.listener = listener;
        binding = AltFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.secondInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.firstInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        binding.secondButton.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);
    }

    public void setInputs(String first, String second) {
        binding.firstInput.setText(first);
        binding.secondInput.setText(second);
    }

    @Override
    public void onClick(View v) {
        // There is no emptiness check here, so empty strings are passed on. The dialog closes even
        // when no listener is set.
        if (v == binding.secondButton) {
            if (listener != null) {
                String first = binding.firstInput.getText().toString().trim();
                String second = binding.secondInput.getText().toString().trim();
                listener.onConfirm(first, second);
            }
            dismiss();
        } else if (v == binding.firstButton) {
            dismiss();
        }
    }

    public interface TwoInputListener {
        void onConfirm(String first, String second);
    }
}
