/*
 * Turns up to 20 characters of typed text into a logo: it renders the text in a preview view,
 * snapshots that view to a bitmap, and hands the bitmap to LogoViewModel.processLogo. The view
 * model's savedPath result ends the flow. An empty path re-enables confirm and shows a toast. A
 * real path is saved as the last brand logo and posted as a BrandLogoChosenEvent before the
 * activity finishes; that post also closes ChooseLogoActivity.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import databinding.CreateLogoBinding;
import event.BrandLogoChosenEvent;
import app.res.StringRes;
import viewmodel.LogoViewModel;

import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class CreateLogoActivity extends BaseVmActivity<CreateLogoBinding, LogoViewModel>
        implements View.OnClickListener{

    private final int maxTextLength = 20;

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected Class getViewModelClass() {
        return LogoViewModel.class;
    }

    @Override
    protected CreateLogoBinding getViewBing() {
        return CreateLogoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initialView() {
        super.initialView();
        binding.backButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.logoInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextLength)});

        observeSaveResult();
    }

    @Override
    public void onClick(View v) {
        if(v == binding.backButton){
            onBackPressed();
        }else if(v == binding.confirmButton){
            final String inputText = binding.logoInput.getText().toString().trim();
            // Text that is blank after trimming is refused before any rendering.
            if(TextUtils.isEmpty(inputText)){
                Toaster.showShort(getString(StringRes.logoTextEmpty));
                return;
            }
            // Confirm stays disabled until a result arrives, so repeated taps cannot start several
            // renders; only an empty result path enables it again.
            binding.confirmButton.setEnabled(false);
            renderLogoText(binding.logoInput.getText().toString().trim());
        }
    }

    private void renderLogoText(String text){
        binding.logoPreview.setText(text);
        // Posting waits until the preview has laid out its new text, so the snapshot contains it
        // rather than the old content.
        binding.logoPreview.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = UIUtils.drawViewToBitmap(binding.logoPreview);
                viewModel.processLogo(bitmap, true, false);
            }
        });
    }

    private void observeSaveResult(){
        viewModel.savedPath().observe(this, imagePath -> {
            onLogoSaved(imagePath);
        });
    }

    private void onLogoSaved(String path){
        // A null or empty path counts as a failed save.
        if(TextUtils.isEmpty(path)){
            binding.confirmButton.setEnabled(true);
            Toaster.showShort(getString(StringRes.logoNameEmpty));
        }else{
            AppPrefs.saveLastBrandLogoPath(path);
            BrandLogoChosenEvent event = new BrandLogoChosenEvent(path);
            EventBus.getDefault().post(event);
            finish();
        }
    }
}
