/*
 * Lets the user pick a picture and a watermark source, then moves on to either the VIP screen or
 * the AI watermark loading screen. A picture chosen in the selector screen sets picPath, and a tap
 * in the source popup sets watermarkType. After either change, updateConfirmBackground recolours
 * the confirm button, which does nothing until both values are set. The activity registers itself
 * with EventBus in initialView and unregisters in onDestroy. A reset event clears both values and
 * the views that show them.
 */
package com.wl.engine.powerful.camerax.modules.activity.ai;

import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringRes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.ProfileCardBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.AppStatus;

import app.dialog.PermissionDialog;
import event.RefreshWaterMarkListEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiWaterMarkActivity extends BaseActivity<ProfileCardBinding> {
    /**
     * Null until a selection result comes back, and null again after a reset event; the confirm
     * button checks it.
     */
    private String picPath; // 选择的图片路径
    /**
     * Holds the visible text of the tapped popup option, so it must match the labels that the
     * loading screen maps to source numbers.
     */
    private String watermarkType; // 选择的水印来源

    /**
     * Created lazily on the first popup request and reused after that.
     */
    private PopupWindow popupWindow;

    /**
     * These five stay null until the popup has been opened once, which is why the reset handler
     * null-checks them.
     */
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;

    /**
     * Registered as a field initializer so that it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                // Both a missing data intent and a missing pic_item extra are ignored, so picPath
                // keeps its previous value.
                if (data != null && data.getSerializableExtra("pic_item") != null) {
                    PictureFileItem pictureItem = (PictureFileItem) data.getSerializableExtra("pic_item");
                    picPath = pictureItem.getAbsolutePath();
                    // RGB_565 decoding uses half the memory of ARGB_8888 for the preview.
                    Glide.with(getContext()).load(picPath).format(DecodeFormat.PREFER_RGB_565).into(binding.thirdImage);
                    updateConfirmBackground();
                }
            }
        }
    });

    @Override
    protected void initialView() {
        binding.cardView.setOnClickListener(view -> {
            finish();
        });

        binding.firstImage.setOnClickListener(view -> {
            // Without the permission, the dialog is shown instead; its allow callback, onAllow,
            // requests the permission and launches the selector itself.
            if (isStoragePermGranted()) {
                mLauncher.launch(new Intent(this, PictureSelectorActivity.class));
            } else {
                showStoragePermTip(false);
            }
        });

        binding.firstPanel.setOnClickListener(view -> {
            showSourcePopup(view);
        });

        binding.secondContainer.setOnClickListener(view -> {
            // Only toggles the selected state; nothing in this class reads it except the reset
            // handler, which clears it.
            binding.secondImage.setSelected(!binding.secondImage.isSelected());
        });

        binding.subtitleText.setOnClickListener(view -> {
            // The button is inert until both a picture and a source are chosen, which matches the
            // disabled background.
            if (picPath == null || watermarkType == null) {
                return;
            }

            // Only VIP level 1 reaches the loading screen; every other level, including 0, opens
            // the VIP center.
            if (AppStatus.getVipLevel() != 1) {
                VipCenterActivity.start(getContext());
            } else {
                AiWaterMarkLoadingActivity.start(getContext(), picPath, watermarkType);
            }
        });

        // The guard keeps a repeated initialView call from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected ProfileCardBinding getViewBing() {
        return ProfileCardBinding.inflate(getLayoutInflater());
    }

    private void showSourcePopup(View anchorView) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());
            View view = LayoutInflater.from(getContext()).inflate(LayoutIds.popup_pic_source, null);
            popupWindow.setContentView(view);

            initPopupViews(view);

            // The width is taken once, at creation, so the popup keeps the panel width it had on
            // the first tap.
            popupWindow.setWidth(binding.firstPanel.getWidth());
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background lets the popup dismiss on outside touches.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Prevents showing an already visible popup a second time.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }

    }

    private void initPopupViews(View view) {
        mTv1 = view.findViewById(ResourceIds.tv_source_first);
        mTv2 = view.findViewById(ResourceIds.tv_source_second);
        mTv3 = view.findViewById(ResourceIds.tv_source_third);
        mTv4 = view.findViewById(ResourceIds.tv_source_fourth);
        mTv5 = view.findViewById(ResourceIds.tv_source_fifth);

        bindOptionClicks(mTv1, mTv2, mTv3, mTv4, mTv5);
    }

    /**
     * Each listener captures the whole array, so that a tap can reset every sibling before
     * highlighting itself.
     */
    private void bindOptionClicks(TextView... views) {
        if (views == null || views.length == 0) {
            return;
        }

        for (TextView view : views) {
            view.setOnClickListener(v -> onOptionSelected(views, view, v));
        }
    }

    private void onOptionSelected(TextView[] options, TextView selected, View v) {
        // Colours are reset first and the tapped option is highlighted afterwards, so exactly one
        // option stays highlighted.
        resetOptionColors(options);
        selected.setTextColor(Color.parseColor("#ff3778ee"));
        binding.titleText.setText(selected.getText());
        watermarkType = selected.getText().toString();

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        updateConfirmBackground();
    }

    private void resetOptionColors(TextView... views) {
        for (TextView view : views) {
            view.setTextColor(Color.parseColor("#ffc8cdd6"));
        }
    }

    private void updateConfirmBackground() {
        if (picPath != null && watermarkType != null) {
            binding.subtitleText.setBackgroundResource(DrawableRes.bg_confirm_enabled);
        } else {
            binding.subtitleText.setBackgroundResource(DrawableRes.bg_confirm_disabled);
        }
    }

    @Override
    public void onAllow(String... permissions) {
        super.onAllow(permissions);
        XXPermissions.with(this).permission(PermissionUtils.getStoragePermissions()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (!allGranted) {
                    return;
                }
                mLauncher.launch(new Intent(AiWaterMarkActivity.this, PictureSelectorActivity.class));
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // A permanent denial sends the user to the system permission settings page,
                // because asking again would show nothing.
                if (doNotAskAgain) {
                    XXPermissions.startPermissionActivity(getContext(), permissions);
                }
            }
        });
    }

    @Override
    public void onDeny(String... permissions) {
        super.onDeny(permissions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIdentify(RefreshWaterMarkListEvent event) {
        if (event.shouldReset()) {
            picPath = null;
            watermarkType = null;
            binding.thirdImage.setImageResource(0);
            binding.titleText.setText(null);
            // The option views exist only after the popup has been inflated, so the recolouring is
            // skipped if it never opened.
            if (mTv1 != null && mTv2 != null && mTv3 != null && mTv4 != null && mTv5 != null) {
                mTv1.setTextColor(Color.parseColor("#ff3778ee"));
                resetOptionColors(mTv2, mTv3, mTv4, mTv5);
            }
            binding.secondImage.setSelected(false);
            updateConfirmBackground();
        }
    }

    @Override
    protected void showStoragePermTip(boolean forAll) {
        PermissionDialog permissionDialog = new PermissionDialog(this, this);
        permissionDialog.setTitle(getString(StringRes.storage_perm_title));
        permissionDialog.setMessage(getString(StringRes.storage_perm_desc));
        permissionDialog.showForPermissions(PermissionUtils.getStoragePermissions());
    }
}
