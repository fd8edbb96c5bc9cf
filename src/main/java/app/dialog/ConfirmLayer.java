/*
 * Shows a two-choice confirmation layer built on AnyLayer's DialogLayer. Its click listeners are
 * attached in onAttach rather than in the constructor. Either choice calls the matching
 * ConfirmListener method and then dismisses the layer.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.TwoTextPanelBinding;

import per.goweii.anylayer.DialogLayer;

public class ConfirmLayer extends DialogLayer implements View.OnClickListener {

    private TwoTextPanelBinding binding;
    private ConfirmListener listener;

    public ConfirmLayer(Context activity, ConfirmListener listener) {
        super(activity);
        this.listener = listener;
        binding = TwoTextPanelBinding.inflate(LayoutInflater.from(activity));
        contentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v == binding.firstText) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v == binding.secondText) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // Dismissal follows every click routed here, after the callback has run, even when the
        // listener is null.
        dismiss();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        binding.firstText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
