/*
 * Asks the user to confirm or cancel an action on a LocalWaterMark. setWatermark stores the item
 * and shows the layer, and confirm hands that stored item back to the WatermarkListener.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.ButtonRowPanelBinding;

import com.wl.engine.powerful.camerax.dao.LocalWaterMark;

import per.goweii.anylayer.DialogLayer;

public class WatermarkLayer extends DialogLayer implements View.OnClickListener {

    private ButtonRowPanelBinding binding;
    private WatermarkListener listener;
    private LocalWaterMark watermark;

    public WatermarkLayer(Context activity, WatermarkListener listener) {
        super(activity);
        this.listener = listener;
        binding = ButtonRowPanelBinding.inflate(LayoutInflater.from(activity));
        contentView(binding.getRoot());
        // Listeners are bound in the constructor here, rather than on attach as in ConfirmLayer.
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
    }

    /**
     * This must be called to show the layer with an item. Showing it another way leaves watermark
     * null or stale for onConfirm.
     */
    public void setWatermark(LocalWaterMark localWaterMark) {
        this.watermark = localWaterMark;
        show();
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        // Neither button dismisses the layer, so closing it is up to the listener or the caller.
        if (v == binding.firstButton) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v == binding.secondButton) {
            if (listener != null) {
                listener.onConfirm(watermark);
            }
        }
    }

    public interface WatermarkListener {
        void onCancel();

        void onConfirm(LocalWaterMark watermark);
    }
}
