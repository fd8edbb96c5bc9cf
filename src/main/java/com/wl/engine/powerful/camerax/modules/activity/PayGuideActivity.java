/*
 * Shows a looping guide video above a list of recharge products and a two-column grid of payment
 * modes. Both lists are filled once from VipViewModel after initialView calls loadPayInfo. When
 * the view model returns an order, the selected payment mode sends it either to an Alipay AuthTask
 * on a worker thread, whose result comes back to payHandler as message 1, or to a WeChat PayReq. A
 * WeChat outcome is read on each resume from the wepay_result_code preference. A successful
 * payment through either path posts PaySuccessEvent, shows a toast and, 500 ms later, opens
 * MainActivity with index 0 and finishes.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import media.PlayerDataSourceFactory;

import app.res.RawResourceIds;
import app.res.StringRes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.PlayerListBinding;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wl.engine.powerful.camerax.adapter.PayGuideModeAdapter;
import com.wl.engine.powerful.camerax.adapter.PayGuideRechargeAdapter;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.bean.AliPayBean;
import com.wl.engine.powerful.camerax.utils.ActivityStackUtils;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.EventReporter;
import com.wl.engine.powerful.camerax.utils.ToastUtils;
import com.wl.engine.powerful.camerax.utils.VideoSourceHelper;

import event.PaySuccessEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import json.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.viewmodel.VipViewModel;

import pay.PayResult;

public class PayGuideActivity extends BaseVmActivity<PlayerListBinding, VipViewModel> implements View.OnClickListener {
    /**
     * Replaced by the first non-empty list the view model emits; later emissions are ignored while
     * it is non-empty. payModeList follows the same rule.
     */
    private List rechargeList = new ArrayList<>();
    private List payModeList = new ArrayList<>();
    /**
     * Recharge item pre-selected when the list first arrives.
     */
    private final int defaultIndex = 0;
    /**
     * Position of the chosen recharge item; stays -1 until showRecharges first runs.
     */
    private int selectedIndex = -1;

    private PlayerView playerView;
    private SimpleExoPlayer player;
    private MediaPlayer mediaPlayer;
    /**
     * Passed to VideoSourceHelper.getDefaultVideoUrl to pick the guide video URL.
     */
    private boolean videoUrlFlag = true;
    private final boolean flag = false;

    /**
     * Runs on the main looper so the Alipay result, sent from a worker thread, is handled on the
     * UI thread. It also carries the delayed finish, and onDestroy clears it.
     */
    private Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" is the Alipay status for a successful payment
                    if(TextUtils.equals(resultStatus, "9000")){
                        EventBus.getDefault().post(new PaySuccessEvent());
                        Toaster.showShort(StringRes.pay_success);
                        // finishToMain runs 500 ms later on the main thread; onDestroy drops it if
                        // the activity dies first.
                        payHandler.postDelayed(() -> finishToMain(),500);
                    }else{
                        Toaster.showShort("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Builds a progressive, single-file source over a DefaultDataSourceFactory that uses the
     * package name as user agent. The same path serves http(s) URLs and the rawresource URI used
     * in audit mode.
     */
    private MediaSource createMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, getPackageName());
        
        VideoSourceHelper.isAndroidResourceUri(uri);
        
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }
    
    private void updateAspectRatio(float ratio) {
    }
    
    private void initNoop() {
    }

    private void setupVideoPlayer() {
        updateAspectRatio(0.75f);
        
        PlayerDataSourceFactory vHelper = VideoSourceHelper.getDataSourceFactory(AgreementLinks.getAppContext());
        String baseUrl = VideoSourceHelper.getDefaultVideoUrl(videoUrlFlag);
        String finalUrl = baseUrl;

        // URLs with any other scheme are used as they are.
        if (baseUrl.startsWith("http://") || baseUrl.startsWith("https://")) {
            finalUrl = vHelper.resolveUrl(baseUrl);
        }

        // in audit mode the bundled raw video is played instead
        if (AppStatus.isAuditMode()) {
            finalUrl = "rawresource:///" + RawResourceIds.guide_video;
        }
        
        player = new SimpleExoPlayer.Builder(this).build();
        // REPEAT_MODE_ALL loops the guide video until the page closes.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        player.addVideoListener(new VideoListener() {
            
            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                // The ratio is width over height; a 1080 by 1920 video gives 1080 / 1920 = 0.5625.
                updateAspectRatio((width * 1.0f) / height);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
            }
        });
        
        player.setPlayWhenReady(true);
        Uri videoUri = Uri.parse(finalUrl);
        if (videoUri != null) {
            MediaSource mediaSource = createMediaSource(videoUri);
            // resetPosition true and resetState false start playback from the beginning; the view
            // is attached only after prepare.
            player.prepare(mediaSource, true, false);
            playerView.setPlayer(player);
        }
    }
    
    private void setupNoop() {
    }
    
    private IWXAPI wxApi;

    private PayGuideRechargeAdapter rechargeAdapter;
    private PayGuideModeAdapter modeAdapter;

    /**
     * Reads the WeChat outcome from preferences: -1 means cancelled and 1 means paid, and any
     * other value, including the default 0, does nothing. Both handled codes are reset to 0 so the
     * same outcome is not acted on again at the next resume.
     */
    private void handlePayResult() {
        int resultCode = SPUtils.getInstance().getInt("wepay_result_code", 0);
        if (resultCode == -1) {
            SPUtils.getInstance().put("wepay_result_code", 0);
            Toaster.showShort("支付取消");
            AppStatus.getVipLevel();
        } else if (resultCode == 1) {
            AppStatus.getVipLevel();
            SPUtils.getInstance().put("wepay_result_code", 0);
            EventBus.getDefault().post(new PaySuccessEvent());
            Toaster.showShort(StringRes.pay_success);
            payHandler.postDelayed(() -> finishToMain(),500);
        }
    }

    /**
     * Opens MainActivity with index 0 and closes this page; used by the back button and after a
     * successful payment.
     */
    private void finishToMain() {
        MainActivity.launchWithIndex(getContext(), 0);
        finish();
    }

    /**
     * Body from the Alipay order JSON; the order observer sets it just before launchAlipay reads
     * it.
     */
    protected String alipayBody;

    private void openVipCenter() {
        VipCenterActivity.start(getContext());
    }

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, PayGuideActivity.class));
    }
    
    /**
     * Called once from initialView, before loadPayInfo, so the first emissions are observed.
     */
    private void observeViewModel() {
        viewModel.getRechargeItems().observe(this, values -> {
            // The isEmpty check on rechargeList keeps a later emission from resetting the user's
            // choice back to defaultIndex.
            if (values != null && !values.isEmpty() && rechargeList.isEmpty()) {
                rechargeList = values;
                showRecharges(rechargeList, defaultIndex);
            }
        });

        viewModel.getPayments().observe(this, payments -> {
            if (payments != null && !payments.isEmpty() && payModeList.isEmpty()) {
                payModeList = payments;
                showPayModes(payModeList);
            }
        });
        
        // The order response: the selected payment mode
        // decides the route: a name containing "支付宝" goes to Alipay with the body from the JSON
        // data, anything else is treated as WeChat pay info. This assumes modeAdapter already has
        // a selected item.
        viewModel.getOrderResult().observe(this, payResp -> {
            // The loading indicator is dismissed for every result, including null.
            dismissLoading();
            if (payResp != null) {
                if (modeAdapter.getItem(modeAdapter.getSelectedPosition()).getPaymentName().contains("支付宝")) {
                    AliPayBean alipay = (AliPayBean) JsonParser.fromJson(payResp.getData(), AliPayBean.class);
                    alipayBody = alipay.getBody();
                    launchAlipay();
                } else {
                    wxPayInfo = payResp.getData();
                    launchWeChatPay(wxPayInfo);
                }
            }
        });
        
        viewModel.getErrorMessage().observe(this, errorMsg -> {
            Toaster.showShort(errorMsg);
        });
    }

    /**
     * Raw WeChat pay JSON from the latest order result.
     */
    private String wxPayInfo;

    /**
     * The auth call runs on a new thread. Its result map comes back to payHandler as message 1,
     * which checks the status on the main thread.
     */
    private void launchAlipay() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                AuthTask auth = new AuthTask((Activity) getContext());
                Map<String, String> result = auth.authV2(alipayBody, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        new Thread(task).start();
    }

    /**
     * Parses the order JSON, points a new WeChat API at the appid it carries and also stores that
     * id in WxConfig.appId. It then sends a PayReq built from the partnerid, prepayid, noncestr,
     * timestamp, package and sign fields. If WeChat is not installed, a toast is shown and nothing
     * is sent. A missing key or malformed JSON throws JSONException, which is only printed, so the
     * user sees no message.
     */
    private void launchWeChatPay(String payInfo) {
        try {
            JSONObject json = new JSONObject(payInfo);
            PayReq req = new PayReq();

            String appId = json.getString("appid");
            wechat.WxConfig.appId = appId;
            wxApi = WXAPIFactory.createWXAPI(this, appId);
            wxApi.registerApp(appId);

            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.show("当前设备未安装微信，请更换其他支付方式");
                return;
            }
            req.appId = appId;
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            // Nothing here waits for the outcome; onResume checks wepay_result_code through
            // handlePayResult.
            wxApi.sendReq(req);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    private void refreshUserInfo() {
        viewModel.loadUserInfo();
    }

    /**
     * Does nothing if modeAdapter has not been created.
     */
    private void showPayModes(List modes) {
        if (modeAdapter != null) {
            modeAdapter.setNewData(modes);
        }
    }
    
    /**
     * Replaces the recharge rows and marks index as selected, also recording it in selectedIndex.
     * Item clicks call it with the clicked position.
     */
    private void showRecharges(List products, int index) {
        selectedIndex = index;
        rechargeAdapter.setNewData(products);
        rechargeAdapter.setSelectedPosition(index);
    }

    @Override
    protected Class<VipViewModel> getViewModelClass() {
        return VipViewModel.class;
    }

    /**
     * Order matters: both adapters exist before observeViewModel runs, and loadPayInfo comes last
     * so its results land in lists that are already bound.
     */
    @Override
    protected void initialView() {
        ActivityStackUtils.addActivity(this);
        wxApi = WXAPIFactory.createWXAPI(this, wechat.WxConfig.appId);

        // In force-pay mode the back button is INVISIBLE, not GONE, so it keeps its layout space
        // but cannot be tapped.
        if (!AppStatus.isForcePayMode()) {
            binding.backImage.setVisibility(View.VISIBLE);
            binding.backImage.setOnClickListener(this);
        } else {
            binding.backImage.setVisibility(View.INVISIBLE);
        }
        
        playerView = binding.videoPlayer;
        setupVideoPlayer();
        setupNoop();
        
        rechargeAdapter = new PayGuideRechargeAdapter();
        rechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (rechargeList != null && !rechargeList.isEmpty()) {
                    showRecharges(rechargeList, position);
                }
            }
        });
        binding.secondaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.secondaryList.setAdapter(rechargeAdapter);

        modeAdapter = new PayGuideModeAdapter();
        modeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                modeAdapter.setSelectedPosition(position);
            }
        });
        // Payment modes are laid out two per row.
        binding.primaryList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.primaryList.setAdapter(modeAdapter);
        
        binding.nextImage.setOnClickListener(this);
        observeViewModel();
        viewModel.loadPayInfo();
        initNoop();
    }

    @Override
    protected PlayerListBinding getViewBing() {
        return PlayerListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        // The next button opens the VIP center without closing this page; the back button reports
        // the close and returns to MainActivity.
        if (view == binding.nextImage) {
            EventReporter.reportVideoGuideExperienceClicked();
            openVipCenter();
            return;
        }
        if (view == binding.backImage) {
            EventReporter.reportSplashVideoClosed();
            finishToMain();
        }
    }

    /**
     * Clears pending handler work so a queued finishToMain or Alipay result cannot run after
     * destruction, then releases the players and removes the page from the stack.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (payHandler != null) {
            payHandler.removeCallbacksAndMessages(null);
        }
        
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        
        if (player != null) {
            player.release();
        }
        ActivityStackUtils.removeActivity(this);
    }

    /**
     * Pauses playback while the page is hidden; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Each resume checks for a finished WeChat payment, reloads user info, recomputes the next
     * button's bottom margin and restarts the video.
     */
    @Override
    protected void onResume() {
        super.onResume();

        handlePayResult();
        refreshUserInfo();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.nextImage.getLayoutParams();
        // The bottom margin is 24 dp, plus the navigation bar height when ImmersionBar.isGesture(this) is false. For example, with a
        // value of 48 px the margin becomes the 24 dp value plus 48 px.
        if (com.gyf.immersionbar.ImmersionBar.isGesture(this)) {
            layoutParams.bottomMargin = DensityUtil.dpToPxByXdpi(getContext(), 24);
        } else {
            layoutParams.bottomMargin = DensityUtil.dpToPxByXdpi(getContext(), 24) + BarUtils.getNavBarHeight();
        }
        binding.nextImage.setLayoutParams(layoutParams);

        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }

        if (player != null) {
            player.setPlayWhenReady(true);
        }

        EventReporter.reportGuideVideoOpened();
    }

    @Override
    protected void setStatusbar() {
        // Transparent status bar with dark icons; fitsSystemWindows(false) lets content draw
        // beneath it.
        com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).keyboardEnable(true).fitsSystemWindows(false).init();
    }
}
