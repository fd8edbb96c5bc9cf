/*
 * Lists logos for one mode in a three-column grid and lets the user tap one, import a picture, or
 * open CreateLogoActivity to make a text logo. The mode comes from the "extra_type" extra and
 * decides the titles, the empty text, the button text, whether the create button shows, and which
 * preference a tapped path is saved to. Tapping an item posts a BrandLogoChosenEvent. This
 * activity also subscribes to that event and finishes on it, so a pick made here or in a screen
 * opened from here closes the chooser. EventBus registration is made in initialView and undone in
 * onDestroy. Importing first checks storage permission: if it is granted, the picture selector
 * opens; if not, a dialog is shown whose allow path requests the permissions again.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import databinding.ChooseLogoBinding;
import decoration.GridSpaceDecoration;
import app.dialog.PermissionDialog;
import event.BrandLogoChosenEvent;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.StringRes;
import viewmodel.ChooseLogoViewModel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wl.engine.powerful.camerax.adapter.BrandLogoAdapter;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseLogoActivity extends BaseVmActivity<ChooseLogoBinding, ChooseLogoViewModel> implements View.OnClickListener {

    private BrandLogoAdapter adapter;

    /**
     * Mode read from the intent, 9001 when the extra is missing; every branch tests for 9002
     * (watermark picture), so any other value gets the brand logo texts, but a tapped item saves
     * nothing unless the mode is 9001 or 9002.
     */
    private int type;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ChooseLogoActivity.class);
        intent.putExtra("extra_type", type);
        context.startActivity(intent);
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected Class getViewModelClass() {
        return ChooseLogoViewModel.class;
    }

    @Override
    protected ChooseLogoBinding getViewBing() {
        return ChooseLogoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initialView() {
        super.initialView();
        // EventBus rejects registering the same subscriber twice, so the check makes a repeated
        // initialView harmless.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        type = getIntent().getIntExtra("extra_type", 9001);

        // A 14 dp gap converted to pixels, used as the spacing between the grid's three columns.
        final int itemSpace = DensityUtil.dpToPxByXdpi(getContext(), 14);
        binding.logoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The decoration is added only while none exists, so spacing does not stack if the view is
        // initialised again.
        if(binding.logoList.getItemDecorationCount() <= 0) {
            binding.logoList.addItemDecoration(new GridSpaceDecoration(3, itemSpace, false));
        }

        adapter = new BrandLogoAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The lambda's adapter parameter shadows the field, so the item is read through
                // the activity's own adapter.
                final String path = ChooseLogoActivity.this.adapter.getItem(position).getPath();
                if(type == 9001){
                    AppPrefs.saveLastBrandLogoPath(path);
                }else if(type == 9002){
                    AppPrefs.saveLastWatermarkPic(path);
                }
                // This post also reaches onHandleChooseBrandLogo in this activity, which closes
                // the chooser.
                EventBus.getDefault().post(new BrandLogoChosenEvent(path));
            }
        });
        binding.logoList.setAdapter(adapter);

        binding.backButton.setOnClickListener(this);
        binding.pickButton.setOnClickListener(this);
        binding.createButton.setOnClickListener(this);
        // Watermark-picture mode hides text-logo creation, because CreateLogoActivity always saves
        // its result as the brand logo path.
        binding.createButton.setVisibility(type == 9002 ? View.GONE : View.VISIBLE);

        binding.titleText.setText(getTitleText());
        binding.subtitleText.setText(getSubtitleText());

        // The observer feeds showLogos every list the view model publishes for the requested mode.
        observeLogos();
        loadLogos();
    }

    @Override
    protected void showStoragePermTip(boolean open) {
        // The open flag is not read; the dialog always asks for the full storage permission set.
        PermissionDialog dialog = new PermissionDialog(this, this);
        dialog.setTitle(getString(StringRes.storagePermTitle));
        dialog.setMessage(getString(StringRes.storagePermMessage));
        dialog.showForPermissions(PermissionUtils.getStoragePermissions());
    }

    @Override
    public void onDeny(String... permissions) {
        super.onDeny(permissions);
    }

    @Override
    public void onAllow(String... permissions) {
        super.onAllow(permissions);
        // The follow-up request runs only when the permissions allowed in the dialog are the
        // storage permissions it was shown for, however many they are.
        if(Arrays.equals(permissions, PermissionUtils.getStoragePermissions())){
            // The system request opens the selector only when every permission was granted; a
            // permanent denial sends the user to the app's permission settings, and any other
            // denial does nothing.
            XXPermissions.with(this)
                    .permission(PermissionUtils.getStoragePermissions())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                return;
                            }
                            openPictureSelector();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                XXPermissions.startPermissionActivity(getContext(), permissions);
                                return;
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, because one listener serves all three buttons.
        if(v == binding.backButton){
            onBackPressed();
        }else if(v == binding.pickButton){
            checkStoragePermAndOpen();
        }else if(v == binding.createButton){
            openCreateLogo();
        }
    }

    private void checkStoragePermAndOpen(){
        // When permission is already held, the explanation dialog is skipped.
        if(isStoragePermGranted()){
            openPictureSelector();
        }else{
            showStoragePermTip(false);
        }
    }

    private void openCreateLogo(){
        launch(getContext(), CreateLogoActivity.class);
    }

    private void loadLogos(){
        viewModel.loadLogos(type);
    }

    private String getTitleText(){
        if(type != 9002){
            return getString(StringRes.brandLogoTitle);
        }
        return getString(StringRes.watermarkPicTitle);
    }

    private String getSubtitleText(){
        if(type != 9002){
            return getString(StringRes.brandLogoSubtitle);
        }
        return getString(StringRes.watermarkPicSubtitle);
    }

    private void openPictureSelector(){
        // The selector's target is 9004 in watermark-picture mode and 9003 otherwise, and exactly
        // one image must be picked.
        int targetType = type == 9002 ? 9004 : 9003;
        PictureSelectorConfig config = new PictureSelectorConfig(targetType)
                .setChooseType(4001)
                .setMaxSelectCount(1)
                .setMinSelectCount(1);
        PictureSelectorActivity.start(getContext(), config);
    }

    private void observeLogos(){
        viewModel.getLogos().observe(this, datas -> {
            showLogos(datas);
        });
    }

    private void showLogos(List datas){
        // The data is set first; a null or empty list then swaps in a freshly inflated empty view
        // and hides the bottom button.
        adapter.setNewData(datas);
        if(datas == null || datas.isEmpty()){
            final View emptyView = View.inflate(getContext(), LayoutIds.emptyLogoView, null);
            adapter.setEmptyView(emptyView);
            final TextView emptyText = emptyView.findViewById(ResourceIds.emptyText);
            emptyText.setText(getString(type == 9002 ? StringRes.watermarkPicEmpty
                    : StringRes.brandLogoEmpty));
            binding.bottomButton.setVisibility(View.GONE);

            // The layout params are read after setEmptyView has attached the view, because
            // View.inflate with a null root leaves them unset.
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
            // Pushes the empty view 27 dp below the top of its container.
            layoutParams.topMargin = DensityUtil.dpToPxByXdpi(getContext(), 27);
            emptyView.setLayoutParams(layoutParams);
        }else{
            binding.bottomButton.setVisibility(View.VISIBLE);
        }
        // The button text is set in both branches, so it also matches the mode when the button is
        // hidden.
        binding.bottomButton.setText(getString(type == 9002 ? StringRes.watermarkPicButton
                : StringRes.brandLogoButton));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initialView so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because finish must run there; it is triggered by a tap in this grid
     * and by the posts from CreateLogoActivity and CropLogoActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleChooseBrandLogo(BrandLogoChosenEvent event){
        finish();
    }
}
