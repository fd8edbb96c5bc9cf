/*
 * Backs an account screen with two server calls, each posting its outcome to its own LiveData,
 * which the screen reads through the getters. fetchUserInfo parses the returned user record,
 * stores it in app config and then publishes it. destroyAccount publishes true or false depending
 * on which callback the network helper invokes. Both send an empty body through the same user JSON
 * post helper, share no state and need no call order.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.base.net.BaseCallback;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import json.JsonParser;

public class AccountViewModel extends ViewModel {
    private final String tag = AccountViewModel.class.getSimpleName();

    private MutableLiveData userInfo = new MutableLiveData<>();
    private MutableLiveData destroyResult = new MutableLiveData<>();

    public MutableLiveData getUserInfo() {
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
                // Only a non-empty data payload is parsed; an empty payload, like an error
                // (onError is empty), posts nothing, so observers keep the value they last saw.
                if (ValueUtils.isNotEmpty(bean.getData())) {
                    UserBean userBean = (UserBean) JsonParser.fromJson(bean.getData(), UserBean.class);
                    // The record is stored in app config as well as posted, so code that does not
                    // observe this LiveData can still read it.
                    AppConfig.saveUser(userBean);
                    userInfo.postValue(userBean);
                }
            }
        });
        OkHttpHelp.postOkUserHttpForJson(url, body, callback);
    }

    public MutableLiveData getDestroyResult() {
        return destroyResult;
    }

    public void destroyAccount() {
        String url = "https://api.camera.example/app/user/destoryaccount";
        String body = "";
        BaseCallback.BaseInterface baseInterface = new BaseCallback.BaseInterface() {
            @Override
            public void onError(int errCode, String msg) {
                // Every failure the helper reports maps to false; the error code and message are
                // dropped.
                destroyResult.postValue(false);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The body is not read: any response routed to onSuccess counts as a destroyed
                // account.
                destroyResult.postValue(true);
            }
        };
        BaseCallback baseCallback = new BaseCallback(baseInterface);
        OkHttpHelp.postOkUserHttpForJson(url, body, baseCallback);
    }
}
