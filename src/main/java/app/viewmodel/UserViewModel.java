/*
 * Fetches the current user record and requests a free trial, each reporting through typed
 * LiveData. fetchUserInfo parses, stores and publishes the user, and posts nothing on error or
 * empty data. startFreeTrial posts true for a non-null success reply and false for a null one. Its
 * failure text goes to a separate error LiveData, with a localised fallback when the server gives
 * none. The two calls share no state and can run in any order.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.res.StringRes;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.base.net.BaseCallback;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import json.JsonParser;

public class UserViewModel extends ViewModel {
    private final String tag = UserViewModel.class.getSimpleName();

    private MutableLiveData<UserBean> userInfo = new MutableLiveData<>();
    private MutableLiveData<String> trialErrorMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> trialResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getTrialResult() {
        return trialResult;
    }

    public MutableLiveData<String> getTrialError() {
        return trialErrorMessage;
    }

    public MutableLiveData<UserBean> getUserInfo() {
        return userInfo;
    }

    public void fetchUserInfo() {
        String url = "https://api.camera.example/app/user/info";
        final String body = "";
        BaseCallback callback = new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onError(int errCode, String msg) {
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // Only non-empty data is parsed, saved to app config and posted.
                if (ValueUtils.isNotEmpty(bean.getData())) {
                    UserBean userBean = (UserBean) JsonParser.fromJson(bean.getData(), UserBean.class);
                    AppConfig.saveUser(userBean);
                    userInfo.postValue(userBean);
                }
            }
        });
        OkHttpHelp.postOkUserHttpForJson(url, body, callback);
    }

    public void startFreeTrial() {
        String url = "https://api.camera.example/app/user/adfreeTrial";
        String body = "";
        BaseCallback.BaseInterface baseInterface = new BaseCallback.BaseInterface() {
            @Override
            public void onError(int errCode, String msg) {
                // Errors never touch trialResult, so an observer of that field alone sees no
                // change on failure.
                trialErrorMessage.postValue(TextUtils.isEmpty(msg) ? AgreementLinks.getAppContext().getString(StringRes.free_trial_error) : msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // A null bean from the helper yields false and any non-null bean true; its
                // contents are not read.
                trialResult.postValue(bean != null);
            }
        };
        BaseCallback baseCallback = new BaseCallback(baseInterface);
        OkHttpHelp.postOkUserHttpForJson(url, body, baseCallback);
    }
}
