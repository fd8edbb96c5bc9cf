/*
 * Shows the VIP membership screen with privileges, user reviews, recharge plans and payment modes,
 * all fed by LiveData from VipViewModel, and turns the chosen plan and payment mode into a server
 * order. initialView sets up the lists and click handlers, registers the observers, then calls
 * loadAll. The first non-empty plan list and the first non-empty payment list are kept and drive
 * later selection. pay() checks the agreement box and the selection, then calls createOrder. The
 * order-result observer hands off to Alipay, whose result comes back through payHandler, or to
 * WeChat Pay, whose stored result code handlePayResult reads on resume.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import app.res.DrawableRes;
import app.res.StringRes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.VipCenterBinding;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wl.engine.powerful.camerax.adapter.PayModeAdapter;
import com.wl.engine.powerful.camerax.adapter.RechargeAdapter;
import com.wl.engine.powerful.camerax.adapter.VipCenterPrivilegeAdapter;
import com.wl.engine.powerful.camerax.adapter.VipUserEvaluateAdapter;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.BaseVmActivity;
import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.bean.AliPayBean;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.Recharge;
import com.wl.engine.powerful.camerax.utils.ActivityStackUtils;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.DensityUtil;
import com.wl.engine.powerful.camerax.utils.EventReporter;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.engine.powerful.camerax.utils.ToastUtils;
import com.wl.engine.powerful.camerax.utils.DateFormatUtil;

import decoration.DividerDecoration;
import decoration.GridSpaceDecoration;

import dialog.PolicyDialog;

import app.viewmodel.VipViewModel;

import wechat.WxConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pay.PayResult;

public class VipCenterActivity extends BaseVmActivity<VipCenterBinding, VipViewModel> implements View.OnClickListener {

    /**
     * Kept in a field so the agree callback can dismiss the dialog it belongs to. Each
     * showPolicyDialog call replaces it.
     */
    PolicyDialog policyDialog;

    private VipCenterPrivilegeAdapter privilegeAdapter;
    private VipUserEvaluateAdapter evaluateAdapter;
    private RechargeAdapter rechargeAdapter;
    private PayModeAdapter payModeAdapter;

    /**
     * Starts empty and is replaced by the first non-empty list from the view model. Later
     * emissions are ignored, so it does not change after that. Item clicks and pay() index into it
     * through selectedIndex.
     */
    private List<Recharge> rechargeList = new ArrayList<>();
    /**
     * Raw list, filled once by the same first-non-empty rule as rechargeList and only passed to
     * the pay mode adapter.
     */
    private List payModeList = new ArrayList<>();


    /**
     * Stays -1 until plans arrive. After that, updateRecharges sets it to the default or tapped
     * plan, and pay() returns early whenever it falls outside 0..size-1.
     */
    private int selectedIndex = -1;
    private final int defaultIndex = 0;
    /**
     * Value of Message.what that the Alipay worker thread uses to hand its result map to
     * payHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String wxPayInfo;
    /**
     * Replaced in launchWeChatPay by an instance built for the appid that comes with the order.
     */
    private IWXAPI wxApi;

    /**
     * When the config value is 1 and AppStatus.isSmsLogin() is true, opens LoginActivity and never
     * starts this screen. In every other case it starts this activity with a plain intent.
     */
    public static void start(Context context) {

        if (AppConfig.getConfig().getLoginFirstIfNeed() == 1) {
            if (AppStatus.isSmsLogin()) {
                LoginActivity.launch(context);
                return;
            }
        }
        context.startActivity(new Intent(context, VipCenterActivity.class));
    }

    @Override
    protected VipCenterBinding getViewBing() {
        return VipCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<VipViewModel> getViewModelClass() {
        return VipViewModel.class;
    }

    @Override
    protected void initialView() {
        // Built first with the configured WeChat app id. A later order may overwrite both this
        // field and WxConfig.appId.
        wxApi = WXAPIFactory.createWXAPI(this, WxConfig.appId);

        privilegeAdapter = new VipCenterPrivilegeAdapter();
        binding.rvPrivilege.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two-column grid with a 24dp gap between cells; the dp value is converted to pixels from
        // the screen's xdpi.
        binding.rvPrivilege.addItemDecoration(new GridSpaceDecoration(2, DensityUtil.dpToPxByXdpi(getContext(), 24), false));
        binding.rvPrivilege.setAdapter(privilegeAdapter);
        evaluateAdapter = new VipUserEvaluateAdapter();
        binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvComment.setAdapter(evaluateAdapter);
        binding.rvComment.addItemDecoration(new DividerDecoration("#ffdcdcdc"));
        rechargeAdapter = new RechargeAdapter();
        // Reports which of the first five plans was tapped, and positions above 4 report nothing.
        // It then re-applies the list with the tapped position as the selection. Taps are ignored
        // until plans have loaded.
        rechargeAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (rechargeList == null || rechargeList.isEmpty()) {
                    return;
                }
                switch (position) {
                    case 0:
                        EventReporter.reportMemberSet1Clicked();
                        break;
                    case 1:
                        EventReporter.reportMemberSet2Clicked();
                        break;
                    case 2:
                        EventReporter.reportMemberSet3Clicked();
                        break;
                    case 3:
                        EventReporter.reportMemberSet4Clicked();
                        break;
                    case 4:
                        EventReporter.reportMemberSet5Clicked();
                        break;
                }

                // Example: tapping position 2 sets selectedIndex to 2, marks item 2 in the adapter
                // and, when the policy flag is 1, puts plan 2's symbol and cost on the subscribe
                // button.
                updateRecharges(rechargeList, position);
            }
        });
        // The recharge plans are laid out horizontally in rvPayType. rvPayMode below holds the
        // payment modes.
        binding.rvPayType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Adds the 12dp spacing decoration only once; a second copy would double every left
        // offset.
        if (binding.rvPayType.getItemDecorationCount() <= 0) {
            binding.rvPayType.addItemDecoration(new SpaceItemDecoration());
        }
        binding.rvPayType.setAdapter(rechargeAdapter);

        payModeAdapter = new PayModeAdapter();
        // A tap only moves the selection. pay() and the order-result observer read it later.
        payModeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                payModeAdapter.setSelectedPosition(position);
            }
        });
        binding.rvPayMode.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvPayMode.setAdapter(payModeAdapter);
        binding.tvInstantSubscribe.setOnClickListener(this);
        binding.tvClose.setOnClickListener(this);
        binding.tvFreeTrial.setOnClickListener(this);
        binding.cbAgreement.setOnClickListener(this);

        setupPolicyText();

        // The free trial button is shown only when the config enables it and the VIP level is not
        // 1. INVISIBLE keeps its layout space, unlike GONE.
        if (AppConfig.getConfig().getFreeTrial() == 1 && AppStatus.getVipLevel() != 1) {
            binding.tvFreeTrial.setVisibility(View.VISIBLE);
        } else {
            binding.tvFreeTrial.setVisibility(View.INVISIBLE);
        }

        // Observers are registered first, then loadAll starts the requests whose results they
        // receive.
        observeViewModel();
        loadAll();

    }

    private void observeViewModel() {

        viewModel.getUserInfo().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userInfo) {
                if (userInfo != null) {
                    showUser(userInfo);
                }
            }
        });

        // A null or empty emission leaves the current privileges on screen instead of clearing
        // them.
        viewModel.getPrivileges().observe(this, new Observer<List>() {
            @Override
            public void onChanged(List privileges) {
                if (privileges != null && !privileges.isEmpty()) {
                    privilegeAdapter.setNewData(privileges);
                }
            }
        });

        viewModel.getComments().observe(this, new Observer<List>() {
            @Override
            public void onChanged(List comments) {
                if (comments != null && !comments.isEmpty()) {
                    evaluateAdapter.setNewData(comments);
                }
            }
        });

        // Only the first non-empty plan list is accepted. It becomes rechargeList with plan 0
        // preselected, and later emissions cannot reset the user's choice.
        viewModel.getRechargeItems().observe(this, new Observer<List>() {
            @Override
            public void onChanged(List recharges) {
                if (recharges != null && !recharges.isEmpty()) {
                    if (rechargeList.isEmpty()) {
                        rechargeList = recharges;
                        updateRecharges(rechargeList, defaultIndex);
                    }
                }
            }
        });

        // The payment list is taken once in the same way. No position is set here, so the
        // selection is whatever the adapter already holds.
        viewModel.getPayments().observe(this, new Observer<List>() {
            @Override
            public void onChanged(List payModes) {
                if (payModes != null && !payModes.isEmpty()) {
                    if (payModeList.isEmpty()) {
                        payModeList = payModes;
                        updatePayModes(payModeList);
                    }
                }
            }
        });

        // Hides the loading indicator that pay() showed. The route is chosen from the selected pay
        // mode's name: if the name contains the Alipay label, the data is parsed as AliPayBean and
        // its body goes to the Alipay SDK. For any other name, the data is treated as a WeChat
        // JSON payload.
        viewModel.getOrderResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(BaseBean orderResult) {
                dismissLoading();
                if (orderResult != null) {
                    if (payModeAdapter.getItem(payModeAdapter.getSelectedPosition()).getPaymentName().contains("支付宝")) {
                        AliPayBean aliPayBean = (AliPayBean) json.JsonParser.fromJson(orderResult.getData(), AliPayBean.class);
                        orderBody = aliPayBean.getBody();
                        launchAlipay();
                    } else {
                        wxPayInfo = orderResult.getData();
                        launchWeChatPay(wxPayInfo);
                    }
                }
            }
        });

        // Server or request errors are shown as they arrive, with no extra handling.
        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                Toaster.showShort(message);
            }
        });

        // On success, stores has_free_trial so a later requestFreeTrial is refused unless the
        // no-limit flag is 1. It then schedules the closing steps. On failure, it only reports the
        // failure and shows a toast.
        viewModel.getAdFreeTrialResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    EventReporter.reportSubscribeSucceeded();
                    Toaster.showShort(getString(StringRes.FREE_TRIAL_SUCCESS));
                    SPUtils.getInstance().put("has_free_trial", true);
                    // Posted on payHandler so that onDestroy's removeCallbacksAndMessages cancels
                    // it if the activity is destroyed within the 500 ms delay.
                    payHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new event.TrialSuccessEvent());
                            // If MainActivity is not in the stack, opens it on tab 0 and finishes
                            // every stacked activity, so the user lands on the main screen.
                            // finish() closes this screen either way.
                            if (!ActivityUtils.isActivityExistsInStack(
                                    MainActivity.class)) {
                                MainActivity.launchWithIndex(getContext(), 0);
                                ActivityStackUtils.finishAll();
                            }
                            finish();
                        }
                    }, 500);

                } else {
                    EventReporter.reportSubscribeFailed();
                    Toaster.showShort(getString(StringRes.FREE_TRIAL_FAILED));
                }

            }
        });

    }

    //支付宝异步返回的handler
    private Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only SDK_PAY_FLAG messages are handled. Their obj is the map the Alipay worker
            // thread got back from authV2.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // parseResult must run before getResultStatus is read.
                    payResult.parseResult();
                    // resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        EventBus.getDefault().post(new event.PaySuccessEvent());
                        Toaster.showShort(StringRes.PAY_SUCCESS);
                        EventReporter.reportPaymentSucceeded();
                        // With an SMS login state, sends the user to LoginActivity and closes at
                        // once. Otherwise it waits 500 ms and does the same MainActivity check as
                        // the free trial path.
                        if (AppStatus.isSmsLogin()) {
                            LoginActivity.launch(getContext());
                            finish();

                        } else {
                            payHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!ActivityUtils.isActivityExistsInStack(
                                            MainActivity.class)) {
                                        MainActivity.launchWithIndex(getContext(), 0);
                                        ActivityStackUtils.finishAll();
                                    }
                                    finish();
                                }
                            }, 500);
                        }

                    } else {
                        // Every other status, including the user backing out, is reported as
                        // cancelled and shown as a failure.
                        EventReporter.reportPaymentCancelled();
                        Toaster.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The SDK call blocks, so it runs on a new thread. The result map returns as an SDK_PAY_FLAG
     * message because payHandler runs on the main looper, where view updates and finish() belong.
     * orderBody must be set before this is called.
     */
    private void launchAlipay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask((Activity) getContext());
                Map<String, String> result = authTask.authV2(orderBody, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The thread does not touch the UI itself; everything after the SDK call runs in
                // payHandler on the main thread.
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Set by the order-result observer from AliPayBean's body immediately before launchAlipay
     * runs.
     */
    protected String orderBody;


    /**
     * Builds a PayReq from the order's JSON using the keys appid, partnerid, prepayid, noncestr,
     * timestamp, package and sign. Any missing key throws JSONException, which is only printed, so
     * no payment starts and no message appears. The outcome is not returned here; handlePayResult
     * later reads a stored code.
     */
    private void launchWeChatPay(String result) {
        //解析数据
        try {
            JSONObject json = new JSONObject(result);
            PayReq request = new PayReq();
            request.appId = json.getString("appid");
            // The order's appid overwrites the shared WxConfig.appId. The API is then rebuilt and
            // registered with it before the install check.
            WxConfig.appId = request.appId;
            wxApi = WXAPIFactory.createWXAPI(this, request.appId);
            wxApi.registerApp(request.appId);
            if (wxApi.isWXAppInstalled()) {
                request.partnerId = json.getString("partnerid");
                request.prepayId = json.getString("prepayid");
                request.nonceStr = json.getString("noncestr");
                request.timeStamp = json.getString("timestamp");
                request.packageValue = json.getString("package");
                request.sign = json.getString("sign");
                wxApi.sendReq(request);
            } else {
                ToastUtils.show("当前设备未安装微信，请更换其他支付方式");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadUserInfo() {
        viewModel.loadUserInfo();
    }

    /**
     * Allowed when the no-limit flag is 1 or has_free_trial has not been stored, since getBoolean
     * returns false when the key is absent. Otherwise it reports a failure and shows the "trial
     * used" toast.
     */
    private void requestFreeTrial() {
        if (AppStatus.getFreeTimeNoLimit2() == 1 || !SPUtils.getInstance().getBoolean("has_free_trial")) {
            viewModel.requestAdFreeTrial();
        } else {
            EventReporter.reportSubscribeFailed();
            Toaster.showShort(StringRes.FREE_TRIAL_USED);
        }
    }


    private void updatePayModes(List payModes) {
        if (payModeAdapter != null) {
            payModeAdapter.setNewData(payModes);
        }
    }

    /**
     * When the VIP policy flag is 1, defaultSelectedIndex must be a valid index because the label
     * reads plans.get(index). Example: symbol "¥" and cost 30 pass "¥30" to VIP_POLICY_PRICE.
     */
    private void updateRecharges(List<Recharge> plans, int defaultSelectedIndex) {
        selectedIndex = defaultSelectedIndex;
        rechargeAdapter.setNewData(plans);
        rechargeAdapter.setSelectedPosition(defaultSelectedIndex);
        if (AppConfig.getConfig().getShowVipPolicy() == 1) {
            binding.tvInstantSubscribe.setText(getString(StringRes.VIP_POLICY_PRICE, plans.get(defaultSelectedIndex).getSymbol() + plans.get(defaultSelectedIndex).getCost()));
        }
    }


    private void showUser(UserBean user) {
        Glide.with(getContext())
                .load(user.getHeader())
                .placeholder(DrawableRes.DEFAULT_AVATAR)
                .into(binding.ivUser);
        // The id is parsed as a long and zero-padded to five digits, so "42" shows "ID:00042". A
        // non-numeric id throws NumberFormatException.
        binding.tvUsername.setText("ID:" + String.format("%05d", Long.parseLong(user.getId())));
        if (user.getIsVip() == 1) {
            // The expiry value is divided by 1000 and passed as a string, then formatted as
            // yyyy-MM-dd HH:mm.
            binding.tvExpiration.setText(getString(StringRes.VIP_EXPIRE_FORMAT, DateFormatUtil.formatTimestamp(user.getEtm() / 1000 + "", "yyyy-MM-dd HH:mm")));
        } else {
            binding.tvExpiration.setText(getString(StringRes.NOT_VIP));
        }
    }


    /**
     * Runs each time the screen returns to the foreground, so a stored WeChat result code is
     * handled first. User info is reloaded every time to refresh VIP status and expiry.
     */
    @Override
    protected void onResume() {
        super.onResume();
        handlePayResult();
        loadUserInfo();
        EventReporter.reportMemberPageEntered();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity. Only these four views register this activity as their
        // listener.
        if (v == binding.tvInstantSubscribe) {
            EventReporter.reportInstantExperienceClicked();
            pay();
        } else if (v == binding.tvClose) {
            EventReporter.reportMemberCenterExited();
            finish();
        } else if (v == binding.tvFreeTrial) {
            EventReporter.reportFreeTrialClicked();
            requestFreeTrial();
        } else if (v == binding.cbAgreement) {
            // The agreement box keeps its state in the selected flag, not a checked flag, and
            // pay() reads isSelected().
            boolean checked = !binding.cbAgreement.isSelected();
            binding.cbAgreement.setSelected(checked);
        }
    }

    /**
     * Agreeing ticks the box and retries pay() straight away. The retry now passes the agreement
     * check and goes on to create the order.
     */
    private void showPolicyDialog() {
        policyDialog = new PolicyDialog(this, new PolicyDialog.OnAgreeListener() {
            @Override
            public void onAgree() {
                binding.cbAgreement.setSelected(true);
                pay();
                policyDialog.dismiss();
            }
        });
        policyDialog.show();
    }

    private void setupPolicyText() {
        String user = getString(StringRes.USER_AGREEMENT);
        String privacy = getString(StringRes.PRIVACY_POLICY);
        // POLICY_TEXT is formatted with both link titles. SpanUtils then makes those titles
        // clickable, matching keys to clicks by list position.
        String text = getString(StringRes.POLICY_TEXT, user, privacy);
        List<String> keys = new ArrayList<>();
        keys.add(user);
        keys.add(privacy);
        List<View.OnClickListener> clicks = new ArrayList<>();
        clicks.add(this::openUserAgreement);
        clicks.add(this::openPrivacyPolicy);
        CharSequence charSequence = SpanUtils.setClickableSpans(Color.parseColor("#FF986C41"), false, text, keys, clicks);
        binding.tvAgreement.setText(charSequence);
        // LinkMovementMethod is what lets the clickable spans receive taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement row is visible only when the policy flag is 1, which matches the check in
        // pay().
        if (AppConfig.getConfig().getShowVipPolicy() == 1) {
            binding.layoutAgreement.setVisibility(View.VISIBLE);
        } else {
            binding.layoutAgreement.setVisibility(View.GONE);
        }
    }

    /**
     * When the policy flag is 1 and the box is not ticked, shows the dialog instead of ordering.
     * It returns silently if no valid plan is selected. The loading indicator it shows is
     * dismissed by the order-result observer.
     */
    private void pay() {
        if (AppConfig.getConfig().getShowVipPolicy() == 1) {
            if (!binding.cbAgreement.isSelected()) {
                showPolicyDialog();
                return;
            }
        }
        if (rechargeList == null || rechargeList.isEmpty() || selectedIndex < 0 || selectedIndex >= rechargeList.size()) {
            return;
        }

        // The pay mode comes from the adapter's selection, and the plan comes from selectedIndex.
        int payModeId = payModeAdapter.getItem(payModeAdapter.getSelectedPosition()).getId();
        int rechargeId = rechargeList.get(selectedIndex).getId();
        showLoading();
        viewModel.createOrder(payModeId, rechargeId);
    }

    /**
     * User info is requested here and again in onResume, so it loads twice on first open.
     */
    private void loadAll() {
        viewModel.loadComments();
        viewModel.loadPrivileges();
        viewModel.loadPayInfo();
        viewModel.loadUserInfo();
    }

    /**
     * Reads wepay_result_code, which defaults to 0: -1 means cancelled, 1 means success, and any
     * other value is ignored. The code is reset to 0 before acting, so the next resume does not
     * handle the same result again.
     */
    private void handlePayResult() {

        int i = SPUtils.getInstance().getInt("wepay_result_code", 0);
        if (i == -1) {
            EventReporter.reportPaymentCancelled();
            SPUtils.getInstance().put("wepay_result_code", 0);
            Toaster.showShort("支付取消");
            AppStatus.getVipLevel();
        } else if (i == 1) {
            AppStatus.getVipLevel();
            SPUtils.getInstance().put("wepay_result_code", 0);
            EventBus.getDefault().post(new event.PaySuccessEvent());
            Toaster.showShort(StringRes.PAY_SUCCESS);
            // Same routing as the Alipay success path: LoginActivity for SMS login, otherwise a
            // 500 ms delay and then the MainActivity check.
            if (AppStatus.isSmsLogin()) {
                LoginActivity.launch(getContext());
                finish();

            } else {
                payHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventReporter.reportPaymentSucceeded();
                        if (!ActivityUtils.isActivityExistsInStack(
                                MainActivity.class)) {
                            MainActivity.launchWithIndex(getContext(), 0);
                            ActivityStackUtils.finishAll();
                        }
                        finish();
                    }
                }, 500);
            }

        }
    }


    /**
     * Gives every plan except the first a 12dp left gap. Positions 0, 1 and 2 get left offsets of
     * 0, 12dp and 12dp.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With no adapter attached, leaves the default zero offsets.
            if (parent.getAdapter() == null) {
                return;
            }

            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                outRect.left = DensityUtil.dipToPx(getContext(), 12.0F);
            }

        }
    }

    /**
     * Takes a View parameter so it can be used as a View.OnClickListener method reference in
     * setupPolicyText.
     */
    private void openUserAgreement(View view) {
        AgreementLinks.openServiceAgreement(this);
    }

    private void openPrivacyPolicy(View view) {
        AgreementLinks.openPrivacyPolicy(this);
    }

    /**
     * Reports the exit after the default back handling has already started finishing the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventReporter.reportMemberCenterExited();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payHandler != null) {
            // Drops the pending 500 ms runnables and any queued Alipay result, so none of them
            // calls finish() or touches views after destruction.
            payHandler.removeCallbacksAndMessages(null);
        }
    }
}
