/*
 * Shows a QR code image with a close and a save button, built on an AnyLayer DialogLayer. The
 * image is loaded through Glide from the configured customer QR URL. A bundled placeholder
 * drawable is used instead when no URL is set or the load fails. The bitmap field keeps whatever
 * is displayed so that the save button can hand it to the listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.ButtonBarBinding;
import app.res.DrawableRes;

import com.wl.engine.powerful.camerax.base.AppConfig;

import target.LoadTarget;
import transition.LoadTransition;

/**
 * 说明: 沟通微信二维码弹窗
 */
public class QrCodeDialog extends per.goweii.anylayer.DialogLayer implements View.OnClickListener {
    private Context context;
    private QrCodeListener listener;
    private ButtonBarBinding binding;
    /**
     * Null until the placeholder is drawn or Glide delivers a result, so a save tap during loading
     * passes null to onSave.
     */
    private Bitmap bitmap;

    public interface QrCodeListener {
        void onSave(Bitmap bitmap);

        void onClose();
    }

    public QrCodeDialog(Context context, final QrCodeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.binding = ButtonBarBinding.inflate(LayoutInflater.from(context));
        contentView(this.binding.getRoot());
        binding.secondButton.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);
        final int placeholderId = DrawableRes.qrPlaceholder;
        // A null or empty URL skips the network load and shows the placeholder at once.
        if (TextUtils.isEmpty(AppConfig.getConfig().getCustomerWeQrCode())) {
            this.bitmap = com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(context.getResources().getDrawable(placeholderId));
            binding.imageView.setImageBitmap(bitmap);
        } else {
            com.bumptech.glide.Glide.with(context).asBitmap().load(AppConfig.getConfig().getCustomerWeQrCode()).into(new LoadTarget<Bitmap>() {
                @Override
                public void onReady(Bitmap resource, LoadTransition<? super Bitmap> transition) {
                    bitmap = resource;
                    binding.imageView.setImageBitmap(bitmap);
                }

                @Override
                public void onCleared(Drawable placeholder) {

                }

                @Override
                public void onFailed(Drawable errorDrawable) {
                    super.onFailed(errorDrawable);
                    bitmap = com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(context.getResources().getDrawable(placeholderId));
                    binding.imageView.setImageBitmap(bitmap);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

        if (v == binding.firstButton) {
            // With no listener, neither button dismisses the dialog.
            if (listener != null) {
                dismiss();
                listener.onClose();
            }
        } else if (v == binding.secondButton) {
            if (listener != null) {
                // The dialog is closed with dismiss() before the listener gets the bitmap.
                dismiss();
                listener.onSave(bitmap);
            }
        }
    }
}
