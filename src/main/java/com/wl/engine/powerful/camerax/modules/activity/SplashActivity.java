/*
 * Runs the launch screen: it waits for privacy consent, then starts the SDKs and a login through
 * LoginViewModel, loads watermarks after login succeeds, and finally shows a Tencent or Baidu
 * splash ad or moves straight on. Control moves from initialView or onAgree through a 300 ms
 * delayed login, the view model observers, loadAd and the ad callbacks. Most paths end in
 * navigateNext; refusing consent ends in finish, and a login message ends in a forced process
 * exit. The main-thread handler, the five-second fallback timer, loadCount and the adPresented and
 * canFinish flags are shared between these callbacks. onDestroy clears the handler and the timer
 * so no late callback runs after the screen closes.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import app.res.DrawableRes;
import app.res.StringRes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.RelativeImageBinding;

import app.dialog.AgreementDialog;

import app.viewmodel.LoginViewModel;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.wl.engine.powerful.camerax.BaseApp;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.utils.ActivityStackUtils;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.ToastUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;

import config.ConfigManager;
import config.ConfigProvider;

import ads.DownloadConfirm;
import ads.EditableWaterMark;
import ads.SplashAdHelper;

public class SplashActivity extends BaseVmActivity<RelativeImageBinding, LoginViewModel> implements Runnable, AgreementDialog.AgreementListener {
    private final String tag = SplashActivity.class.getSimpleName();
    /**
     * Bound to the main looper so delayed steps run on the UI thread; onDestroy drops every
     * pending message from it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private final long tickIntervalMs = 1000;
    private SplashAD splashAd;
    private AgreementDialog privacyDialog;
    /**
     * Result of the latest loadAd pick: 2 selects Baidu, 1 and -1 skip ads, and any other value
     * selects Tencent.
     */
    int adType;
    private final long minSplashDurationMs = 1500;
    private long startTime;
    private int topPadding = 0;
    /**
     * Counts loadAd attempts and is incremented inside hasRetriesLeft; only calls 1 to 3 may
     * request an ad.
     */
    private int loadCount;
    /**
     * Time of the latest ad request, used by both failure callbacks to space out retries.
     */
    private long requestStartTime = 0L;
    private String adPosId;
    /**
     * When false, one ad dismissal is absorbed and the flag resets to true instead of navigating.
     */
    private boolean canFinish = true;
    private SplashAd baiduSplashAd;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Runs before the content view exists, so the provider is in place before initialView
        // starts the flow.
        ConfigManager.setProvider(new ConfigProvider());
        AppPrefs.clearTempLocation();
    }

    @Override
    protected Class getViewModelClass() {
        return LoginViewModel.class;
    }

    private int elapsedSeconds = 0;
    private boolean adReady = false;
    private boolean adPresented = false;
    /**
     * Fallback timer of 5 s with 1 s ticks; only loadAd starts it, so it guards the ad phase and
     * not the login.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5 * tickIntervalMs, tickIntervalMs) {
        // 每秒计数一次，共 5 秒
        @Override
        public void onTick(long millisUntilFinished) {
            // Counts ticks of this 5-second timer; loadAd resets it before each start(), so a
            // retry counts again from zero.
            elapsedSeconds++;
            // 从第5秒起，如果广告尚未曝光，进入下一页
            if (elapsedSeconds >= 5 && !adPresented) {
                navigateNext();
            }
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * 展示隐私协议弹窗
     */
    private void showPrivacyDialog() {
        // Created once and reused if shown again; this activity is both its context and its
        // agree/refuse listener.
        if (privacyDialog == null) {
            privacyDialog = new AgreementDialog(this, this);
        }
        privacyDialog.show();
    }

    /**
     * 延迟启动闪屏流程
     */
    private void startSplashAfterDelay() {
        // The same 300 ms delay applies on first consent and on later launches; onDestroy drops
        // the posted work if the screen closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseApp.initSdks();
                fetchViewModelConfig();
            }
        }, 300);
    }

    private void handleAdDismissed() {
        // Both ad SDKs' dismiss callbacks route through here.
        if (canFinish) navigateNext();
        else canFinish = true;
    }


    /**
     * 跳转下一页
     */
    private void navigateNext() {
        // VIP level 1 or force-pay mode 3 go straight to main; otherwise the splash guide mode
        // picks the next screen.
        if (AppStatus.getVipLevel() != 1 && AppConfig.getConfig().getForcePayMode() != 3) {
            switch (AppConfig.getConfig().getSplashGuideMode()) {
                // Mode 1 opens the pay guide, mode 2 the guide splash unless audit mode is on, and
                // any other mode the main screen.
                case 1:
                    PayGuideActivity.start(getContext());
                    break;
                case 2:
                    if (AppStatus.isAuditMode()) {
                        goToMain();
                        // Returns early because goToMain already finishes this activity.
                        return;
                    }
                    BaseActivity.launch(SplashActivity.this.getContext(), GuideSplashActivity.class);
                    break;
                default:
                    goToMain();
                    break;
            }
            finish();
        } else {
            goToMain();
        }
    }

    @Override
    public void onRefuse() {
        // Refusing consent closes the splash without starting the SDKs or the login.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
        finish();
    }

    @Override
    protected void initialView() {
        ActivityStackUtils.addActivity(this);
        startTime = System.currentTimeMillis();
        // The variant decides which of the top and bottom images is shown; the other one is
        // hidden.
        if (AgreementLinks.isFcamVariant()) {
            UIUtils.showViews(binding.bottomImage);
            UIUtils.makeInvisible(binding.topImage);
        } else {
            UIUtils.showViews(binding.topImage);
            UIUtils.makeInvisible(binding.bottomImage);
        }
        observeViewModel();
        if (AppPrefs.hasAgreedPrivacyPolicy()) {
            // 已同意隐私协议，延迟300ms后直接初始化
            startSplashAfterDelay();
        } else {
            // First launch: the consent dialog appears after 1 s, and the flow waits for onAgree
            // or onRefuse.
            handler.postDelayed(() -> showPrivacyDialog(), 1000);
        }
        binding.leftImage.setImageResource(AgreementLinks.isFcamVariant() ? DrawableRes.variantSplashLogo : DrawableRes.defaultSplashLogo);
        binding.captionText.setText(getString(StringRes.splashCaption, getSlogan()));
    }


    @Override
    public void onAgree() {
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
        // 记录已同意隐私协议
        AppPrefs.agreePrivacyPolicy();
        // Consent is saved before the flow starts, so the next launch takes the direct path in
        // initialView.
        startSplashAfterDelay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes all callbacks, which cancels a pending privacy dialog, delayed
            // login start, post-watermark step or ad retry.
            handler.removeCallbacksAndMessages(null);
        }
        if (baiduSplashAd != null) {
            baiduSplashAd.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ActivityStackUtils.removeActivity(this);
    }

    @Override
    public void run() {
    }

    @Override
    protected RelativeImageBinding getViewBing() {
        return RelativeImageBinding.inflate(getLayoutInflater());
    }

    private void observeViewModel() {
        // Any login message is treated as fatal and leads to the forced-exit dialog.
        viewModel.getLoginMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                postExitDialog();
            }
        });
        viewModel.getLoginSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Watermarks load once the login success LiveData emits; the value of success is
                // not checked.
                viewModel.loadWatermarks();
            }
        });
        viewModel.getWatermarkStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Any watermark status, true or false, moves on after 500 ms, and VIP level 1
                // skips ads.
                handler.postDelayed(() -> onWatermarkReady(), 500);
            }

            private void onWatermarkReady() {
                if (AppStatus.getVipLevel() == 1) {
                    navigateNext();
                } else {
                    loadAd();
                }
            }
        });
    }

    /**
     * Retry ad loading with limited attempts
     */
    private void retryLoad() {
        // Shows the tip only once more than three attempts have been counted.
        if (loadCount > 3) {
            ToastUtils.showRes(StringRes.adRetryTip);
        }
        // canLoadAd always returns true, so the watermark helper is re-enabled before each retry.
        EditableWaterMark.getInstance().setEnabled(canLoadAd());
        loadAd();
    }

    /**
     * Initiate ad loading based on type and availability
     */
    private void loadAd() {
        if (countDownTimer != null) {
            // The fallback timer restarts with each ad attempt, including retries: one tick chain runs.
            countDownTimer.cancel();
            elapsedSeconds = 0;
            countDownTimer.start();
        }
        adType = EditableWaterMark.getInstance().getAdType(canLoadAd());
        // 审核模式不加载广告
        if (AppStatus.isAuditMode()) {
            adType = -1;
        }
        // getAdPosId queries the ad type again without the audit override, so in audit mode an ID
        // is fetched but the -1 branch never uses it.
        adPosId = getAdPosId();
        // Only show an ad if retry attempts haven't exceeded the limit
        if (hasRetriesLeft()) {
            // Type 0 and any unlisted type fall to the default Tencent branch.
            switch (adType) {
                default:
                    loadTencentSplash();
                    break;
                case 1:
                    navigateNext();
                    break;
                case 2:
                    loadBaiduSplash();
                    break;
                case -1:
                    navigateNext();
                    break;
            }
        } else {
            navigateNext();
        }
    }

    /**
     * Post UI update message to switch to a dialog
     */
    private void postExitDialog() {
        // Skips posting once the activity is finishing, so no dialog is built for a closing
        // screen.
        if (isFinishing()) return;
        // Posting moves the dialog building to a later main-thread message.
        handler.post(() -> showExitDialog());
    }

    /**
     * Display a dialog that forces exit
     */
    private void showExitDialog() {
        // The dialog is not cancelable, so its confirm button, which ends the process, is the only
        // way out.
        new AlertDialog.Builder(this).setMessage(getString(StringRes.exitDialogMessage)).setPositiveButton(getString(StringRes.exitDialogConfirm), SplashActivity::killApp).setCancelable(false).create().show();
    }

    /**
     * Immediately terminate the process when given signal from alert
     */
    private static void killApp(DialogInterface dialog, int which) {
        // Ends this app process at once, with no further lifecycle callbacks.
        Process.killProcess(Process.myPid());
    }

    /**
     * Navigate to the home activity and close this screen
     */
    private void goToMain() {
        MainActivity.launchWithIndex(getContext(), 0);
        // Finishes this screen so that pressing back from main does not return to the splash.
        finish();
    }

    // ─────────────────────────────── Ad loading methods ───────────────────────────────

    private void loadBaiduSplash() {
        // The Baidu ad renders into centerLayout, so the layout is shown before the request; a
        // failure hides it again.
        binding.centerLayout.setVisibility(View.VISIBLE);
        requestStartTime = System.currentTimeMillis();
        SplashInteractionListener listener = new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdExposed() {
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdPresent() {
                adPresented = true;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdDismissed() { handleAdDismissed();
            }

            @Override
            public void onAdFailed(String s) {
                binding.centerLayout.setVisibility(View.GONE);
                long elapsed = System.currentTimeMillis() - requestStartTime;
                // Keeps each retry at least 2 s after its request began: a failure at 500 ms waits
                // 1500 ms, and one at 3000 ms retries at once.
                long delay = elapsed > 2000 ? 0 : 2000 - elapsed;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryLoad();
                    }
                }, delay);
            }

            @Override
            public void onLpClosed() {
                // Closing an ad's landing page also moves on.
                navigateNext();
            }
        };
        // SDK options are passed as string extras.
        RequestParameters requestParameters = new RequestParameters.Builder().addExtra("timeout", "4200").addExtra("fetchAd", "true").addExtra("displayDownloadInfo", "true").addExtra("use_dialog_frame", "true").build();
        // Kept in a field so onDestroy can destroy it.
        baiduSplashAd = new SplashAd(this, adPosId, requestParameters, listener);
        baiduSplashAd.loadAndShow(binding.centerLayout);
    }

    /**
     * Start the login request
     */
    private void fetchViewModelConfig() {
        viewModel.login();
    }

    /**
     * Ad event listener for SDK callbacks
     */
    private final SplashADListener adListener = new SplashADListener() {
        @Override
        public void onADLoaded(long ttl) {
            // The ad was only fetched; it is shown here after the helper configuration, the bid
            // value and the download-confirm listener are applied.
            SplashAdHelper.configure(splashAd);
            splashAd.setBidECPM(1);
            splashAd.setDownloadConfirmListener(DownloadConfirm.listener);
            splashAd.showAd(binding.centerLayout);
        }

        @Override
        public void onADPresent() {
            // Marks the ad as shown so the fallback timer stops forcing navigation.
            adPresented = true;
        }

        @Override
        public void onADClicked() { }
        @Override
        public void onADDismissed() {
            handleAdDismissed();
        }
        @Override
        public void onADExposure() { }
        @Override
        public void onADTick(long ms) { }

        @Override
        public void onNoAD(AdError error) {
            // Uses the same spacing rule as the Baidu failure path, but centerLayout stays
            // visible.
            long elapsed = System.currentTimeMillis() - requestStartTime;
            long delay = elapsed > 2000 ? 0 : 2000 - elapsed;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    retryLoad();
                }
            }, delay);
        }
    };

    /**
     * Initiate high-priority Tencent ad using existing layout
     */
    private void loadTencentSplash() {
        // topPadding is 0, so no top offset is added.
        binding.centerLayout.setPadding(0, topPadding, 0, 0);
        binding.centerLayout.setVisibility(View.VISIBLE);
        requestStartTime = System.currentTimeMillis();
        splashAd = new SplashAD(this, adPosId, adListener, 0);
        // Fetch only; the ad is displayed in onADLoaded.
        splashAd.fetchAdOnly();
    }

    /**
     * Retrieve correct Ad placement ID based on placement type
     */
    private String getAdPosId() {
        adReady = false;
        String adUnitId;
        // Mirrors the switch in loadAd: 0 and unknown types get the Tencent ID, 2 gets the Baidu
        // ID, and 1 gets none.
        switch (EditableWaterMark.getInstance().getAdType(canLoadAd())) {
            case 0:
                adUnitId = getString(StringRes.tencentSplashPosId);
                break;
            case 1:
                adUnitId = null;
                break;
            case 2:
                adUnitId = getString(StringRes.baiduSplashPosId);
                break;
            default:
                adUnitId = getString(StringRes.tencentSplashPosId);
                break;
        }
        return adUnitId;
    }

    /**
     * Return salespitch text based on app variant
     */
    private String getSlogan() {
        return AgreementLinks.isFcamVariant() ? getString(StringRes.variantSlogan) : getString(StringRes.defaultSlogan);
    }

    private boolean hasRetriesLeft() {
        // Pre-increment means the check counts the current attempt, so 3 is the last one allowed.
        return ++loadCount <= 3;
    }

    private boolean canLoadAd() {
        return true;
    }
}
