/*
 * Backs the VIP screen by holding one LiveData per piece of screen state and filling each one
 * either from fixed local data or from POST requests sent through OkHttpHelp. The local loaders
 * (comments, privileges) build their lists synchronously and post them. The network loaders post
 * from BaseCallback callbacks, so observers get those updates asynchronously and in no fixed order
 * relative to each other. createOrder and requestAdFreeTrial report failures through the shared
 * errorMessage LiveData, while loadPayInfo and loadUserInfo leave their LiveData untouched on
 * error. The screen reads all state through the getters, which hand out the mutable instances
 * themselves.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import json.JsonParser;
import app.res.DrawableRes;
import app.res.StringRes;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.base.net.BaseCallback;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.PayInfo;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.VipPrivilegeItem;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.EventReporter;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipViewModel extends ViewModel {
    private final String tag = VipViewModel.class.getSimpleName();
    private MutableLiveData<List<PayInfo.RechargeItem>> rechargeItems;
    private MutableLiveData<UserBean> userInfo;
    private MutableLiveData<List<VipPrivilegeItem>> privileges;
    private MutableLiveData<List<String>> comments;
    private MutableLiveData<List<PayInfo.Payment>> payments;
    /**
     * Holds the whole response when an order returns data, and null when the order fails or
     * returns no data, so observers must handle a null value.
     */
    private MutableLiveData<BaseBean> orderResult;
    private MutableLiveData<String> errorMessage;
    /**
     * Becomes true when the trial request returns a non-null bean and false for a null one;
     * nothing is posted here on a network error.
     */
    private MutableLiveData<Boolean> adFreeTrialResult;
    /**
     * Creating every LiveData up front means the getters never return null and observers can
     * attach before any load call; until a loader runs, each one has no value.
     */
    public VipViewModel() {
        userInfo = new MutableLiveData<>();
        privileges = new MutableLiveData<>();
        comments = new MutableLiveData<>();
        orderResult = new MutableLiveData<>();
        payments = new MutableLiveData<>();
        rechargeItems = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        adFreeTrialResult = new MutableLiveData<>();
    }

    /**
     * Posts three fixed sample review strings in display order; each call posts a new list that
     * replaces the previous value.
     */
    public void loadComments() {
        List<String> tempList = new ArrayList<>();
        tempList.add("1.必须夸个好字，功能强大，操作简单，推荐！！！");
        tempList.add("2.软件很好用，有问题及时处理，还能通过AI识别水印，太高大上了，喜欢。");
        tempList.add("3.为了工作才安装这个软件的，没想到这个不但水印功能强大，拍照也不错，安利安利。");
        comments.postValue(tempList);
    }

    /**
     * Sends an empty body; a successful response with non-empty data is parsed into PayInfo, and a
     * null bean or empty data leaves both LiveData unchanged.
     */
    public void loadPayInfo() {
        String tempUrl = "https://api.watermark.example/app/config/getpayment";
        String tempParams = "";

        OkHttpHelp.postOkUserHttpForJson(tempUrl, tempParams, new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onSuccess(BaseBean t) {
                if (t != null && !TextUtils.isEmpty(t.getData())) {
                    PayInfo payInfo = JsonParser.fromJson(t.getData(), PayInfo.class);
                    // Recharge items and payment methods come from the same parsed response, so
                    // both observers receive options from one server reply.
                    rechargeItems.postValue(payInfo.getRechargeItem());
                    payments.postValue(payInfo.getPaymentList());
                }
            }

            @Override
            public void onError(int errCode, String msg) {
            }
        }));
    }

    /**
     * Builds the eight privilege rows in fixed display order; each row pairs an icon with title
     * and description strings looked up from the application context at call time.
     */
    public void loadPrivileges() {
        List<VipPrivilegeItem> tempData = new ArrayList<>();
        VipPrivilegeItem item = new VipPrivilegeItem(DrawableRes.vip_unlock_all, AgreementLinks.getAppContext().getString(StringRes.vip_privilege_remove_watermarks), AgreementLinks.getAppContext().getString(StringRes.vip_privilege_remove_watermarks_desc));
        tempData.add(item);
        item = new VipPrivilegeItem(DrawableRes.vip_ad_free, AgreementLinks.getAppContext().getString(StringRes.vip_privilege_remove_ads), AgreementLinks.getAppContext().getString(StringRes.vip_privilege_remove_ads_desc));
        tempData.add(item);
        item = new VipPrivilegeItem(DrawableRes.vip_unlimited_save, AgreementLinks.getAppContext().getString(StringRes.vip_privilege_unlimited_save), AgreementLinks.getAppContext().getString(StringRes.vip_privilege_unlimited_save_desc));
        tempData.add(item);
        item = new VipPrivilegeItem(DrawableRes.vip_face_private_protect, AgreementLinks.getAppContext().getString(StringRes.vip_privilege_face_private_protect), AgreementLinks.getAppContext().getString(StringRes.vip_privilege_face_private_protect_desc));
        tempData.add(item);
        item = new VipPrivilegeItem(DrawableRes.ic_vip_external_storage, AgreementLinks.getAppContext().getString(StringRes.vip_privilege_save_external_storage), AgreementLinks.getAppContext().getString(StringRes.vip_privilege_save_external_storage_desc));
        tempData.add(item);
        item = new VipPrivilegeItem(DrawableRes.ic_vip_hd_photo, AgreementLinks.getAppContext().getString(StringRes.vip_class_hd_photo), AgreementLinks.getAppContext().getString(StringRes.vip_class_hd_photo_desc));
        tempData.add(item);
        item = new VipPrivilegeItem(DrawableRes.ic_vip_time, AgreementLinks.getAppContext().getString(StringRes.vip_privilege_time_stamp), AgreementLinks.getAppContext().getString(StringRes.vip_privilege_time_stamp_desc));
        tempData.add(item);
        item = new VipPrivilegeItem(DrawableRes.ic_vip_other, AgreementLinks.getAppContext().getString(StringRes.vip_privilege_other), AgreementLinks.getAppContext().getString(StringRes.vip_privilege_other_desc));
        tempData.add(item);
        privileges.postValue(tempData);
    }

    /**
     * Sends an empty body; on non-empty data the parsed user is stored through AppConfig.saveUser
     * before it is posted, so the stored copy is updated no later than observers are notified.
     */
    public void loadUserInfo() {
        String tempUrl = "https://api.watermark.example/app/user/info";
        String tempParams = "";

        OkHttpHelp.postOkUserHttpForJson(tempUrl, tempParams, new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onSuccess(BaseBean t) {
                if (t != null && !TextUtils.isEmpty(t.getData())) {
                    UserBean temp = JsonParser.fromJson(t.getData(), UserBean.class);
                    AppConfig.saveUser(temp);
                    userInfo.postValue(temp);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
            }
        }));
    }

    public MutableLiveData<List<String>> getComments() {
        return comments;
    }

    public MutableLiveData<Boolean> getAdFreeTrialResult() {
        return adFreeTrialResult;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<List<PayInfo.Payment>> getPayments() {
        return payments;
    }

    public MutableLiveData<List<VipPrivilegeItem>> getPrivileges() {
        return privileges;
    }

    public MutableLiveData<BaseBean> getOrderResult() {
        return orderResult;
    }

    public MutableLiveData<List<PayInfo.RechargeItem>> getRechargeItems() {
        return rechargeItems;
    }

    public MutableLiveData<UserBean> getUserInfo() {
        return userInfo;
    }

    /**
     * The two ids are sent as one JSON object, e.g. createOrder(2, 5) sends paymentId 2 and
     * rechargeItemId 5; HashMap gives no fixed key order in the JSON text.
     */
    public void createOrder(int paymentId, int rechargeItemId) {
        String tempUrl = "https://api.watermark.example/app/order/createorder";
        Map<String, Integer> tempParamsObject = new HashMap<>();
        tempParamsObject.put("paymentId", paymentId);
        tempParamsObject.put("rechargeItemId", rechargeItemId);
        String tempParams = JsonParser.toJson(tempParamsObject);
        OkHttpHelp.postOkUserHttpForJson(tempUrl, tempParams, new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onSuccess(BaseBean t) {
                // Only a response carrying data counts as a created order; an empty payload is
                // reported as null, the same as a failure.
                if (ValueUtils.isNotEmpty(t.getData())) {
                    orderResult.postValue(t);
                } else {
                    orderResult.postValue(null);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                // Falls back to a localized generic error text when the server message is empty,
                // and posts null to orderResult so screens waiting on the order can stop waiting.
                errorMessage.postValue(TextUtils.isEmpty(msg) ? AgreementLinks.getAppContext().getString(StringRes.regulation_result_error) : msg);
                orderResult.postValue(null);
            }
        }));
    }

    /**
     * Any non-null response counts as success, whatever its error code. On failure the message is
     * posted and a subscribe-failed event is reported, but adFreeTrialResult is not updated.
     */
    public void requestAdFreeTrial() {
        String tempUrl = "https://api.watermark.example/app/user/adfreeTrial";
        OkHttpHelp.postOkUserHttpForJson(tempUrl, "", new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onSuccess(BaseBean t) {
                adFreeTrialResult.postValue(t != null);
            }

            @Override
            public void onError(int errCode, String msg) {
                errorMessage.postValue(TextUtils.isEmpty(msg) ? AgreementLinks.getAppContext().getString(StringRes.regulation_result_error) : msg);
                EventReporter.reportSubscribeFailed();
            }
        }));
    }
}
