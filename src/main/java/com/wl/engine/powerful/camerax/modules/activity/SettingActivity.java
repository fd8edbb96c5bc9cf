/*
 * Settings page that shows the user's ph value when logged in, opens login otherwise, and offers a
 * free trial. initialView registers the UserViewModel observers before fetching user info, and a
 * LoginSuccessEvent from EventBus triggers the fetch again. A successful trial stores
 * has_free_trial, then 500 ms later posts TrialSuccessEvent. If MainActivity is not in the stack,
 * it launches MainActivity and finishes all tracked activities before closing this one.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import app.res.StringRes;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.binding.LinearPanelBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.utils.ActivityStackUtils;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.AppStatus;

import event.LoginSuccessEvent;
import event.TrialSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.viewmodel.UserViewModel;

public class SettingActivity extends BaseVmActivity<LinearPanelBinding, UserViewModel> implements View.OnClickListener {
    /**
     * Main-looper handler for the delayed post-trial step; cleared in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Fetches only when logged in; the result arrives through the getUserInfo observer.
     */
    private void loadUserInfoIfLoggedIn() {
        boolean loggedIn = AppPrefs.isLoggedIn();
        if (loggedIn) {
            viewModel.fetchUserInfo();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, SettingActivity.class));
    }

    private void observeViewModel() {
        viewModel.getUserInfo().observe(this, info -> {
                // Keeps the existing text when ph is null or empty.
                if (!TextUtils.isEmpty(info.getPh())) {
                    binding.detailText.setText(info.getPh());
                }
        });
        
        viewModel.getTrialError().observe(this, errorMsg -> {
            Toaster.showShort(errorMsg);
        });
        
        viewModel.getTrialResult().observe(this, success -> {
            if (success) {
                Toaster.showShort(getString(StringRes.trial_success));
                SPUtils.getInstance().put("has_free_trial", true);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new TrialSuccessEvent());
                        // MainActivity is launched first so the app still has a screen after
                        // finishAll closes the tracked activities.
                        if(!ActivityUtils.isActivityExistsInStack(MainActivity.class)){
                            MainActivity.launchWithIndex(getContext(),0);
                            ActivityStackUtils.finishAll();
                        }
                        finish();
                    }
                }, 500);
            } else {
                Toaster.showShort(getString(StringRes.trial_failed));
            }
        });
    }

    /**
     * The once-only check is skipped when getFreeTimeNoLimit2 returns 1. Otherwise a stored
     * has_free_trial flag, false by default, blocks the request with a toast. The flag is written
     * only after a successful trial, so a failed trial can be retried.
     */
    private void requestFreeTrial() {
        if (AppStatus.getFreeTimeNoLimit2() != 1) {
            boolean hasUsedThisMonth = SPUtils.getInstance().getBoolean("has_free_trial");
            if (hasUsedThisMonth) {
                Toaster.showShort(StringRes.free_trial_used);
                return;
            }
        }
        viewModel.startFreeTrial();
    }

    @Override
    protected LinearPanelBinding getViewBing() {
        return LinearPanelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<UserViewModel> getViewModelClass() {
        return UserViewModel.class;
    }

    @Override
    protected void initialView() {
        observeViewModel();
        loadUserInfoIfLoggedIn();
        
        binding.iconImage.setOnClickListener(view -> onBackClick(view));
        binding.rightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLoggedIn = AppPrefs.isLoggedIn();
                if (isLoggedIn) {
                    Toaster.showShort(StringRes.already_logged_in);
                } else {
                    LoginActivity.launch(getContext());
                }
            }
        });
        
        // The trial entry shows only when the VIP level is not 1 and the config's
        // showTrialOnSetting is 1.
        if (AppStatus.getVipLevel() != 1 && AppConfig.getConfig().getShowTrialOnSetting() == 1) {
            binding.leftContainer.setVisibility(View.VISIBLE);
            binding.leftContainer.setOnClickListener(this);
        } else {
            binding.leftContainer.setVisibility(View.GONE);
        }

        // Guarded so a repeat call never registers twice, since EventBus throws on a duplicate
        // register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.leftContainer) {
            requestFreeTrial();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Stops login events from reaching a destroyed page.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLogin(LoginSuccessEvent event) {
        loadUserInfoIfLoggedIn();
    }
}
