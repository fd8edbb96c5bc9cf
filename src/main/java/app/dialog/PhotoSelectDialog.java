/*
 * Presents a card whose confirm button reports to a PhotoSelectListener and whose close icon
 * dismisses the dialog. Its two labels open the privacy policy and the service agreement. The
 * constructor sizes the window to the screen width less a margin, and every click goes through
 * onClick.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import app.binding.ImageCardBinding;

import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.DensityUtil;

public class PhotoSelectDialog extends BaseDialog implements View.OnClickListener {
    private ImageCardBinding binding;
    private PhotoSelectListener listener;

    public interface PhotoSelectListener {
        void onConfirm();
    }

    public PhotoSelectDialog(Activity context, PhotoSelectListener listener) {
        super(context);
        this.listener = listener;
        this.binding = ImageCardBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        if(getWindow()!=null&&getWindow().getAttributes()!=null) {
            // Width is the screen width less 63 dp converted to pixels. It is skipped when the window or
            // its attributes are null.
            getWindow().getAttributes().width = (com.blankj.utilcode.util.ScreenUtils.getScreenWidth()- DensityUtil.dpToPxByXdpi(getContext(),63));
        }
        bindClickListeners();
    }

    @Override
    protected boolean animEnabled() {
        return true;
    }

    private void bindClickListeners() {
        binding.button.setOnClickListener(this);
        binding.icon2.setOnClickListener(this);
        binding.label2.setOnClickListener(this);
        binding.label1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm does not dismiss the dialog; closing is left to the listener or to the close
        // icon.
        if (v == this.binding.button) {
            if (this.listener != null) this.listener.onConfirm();
        } else if (v == this.binding.icon2) {
            dismiss();
        } else if (v == this.binding.label1) {
            // The agreement links open without dismissing, so the user comes back to the same
            // dialog.
            AgreementLinks.openPrivacyPolicy(getContext());
        } else if (v == this.binding.label2) {
            AgreementLinks.openServiceAgreement(getContext());
        }
    }
}
