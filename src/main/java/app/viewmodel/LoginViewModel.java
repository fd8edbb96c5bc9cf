/*
 * Handles the login request and a watermark config download, each reporting on its own LiveData.
 * login posts the request; when the reply holds a token, it saves the token and chains app-level
 * loads in strict order: user data, then config, then banner. loginSuccess is set to true only
 * when that chain reaches its end, and failures and empty replies go to loginMessage instead.
 * loadWatermarks parses the returned watermark set, stores it in preferences and posts true, or
 * false on any failure.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.AppNet;
import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.base.net.BaseCallback;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import json.JsonParser;

public class LoginViewModel extends ViewModel {
    private final String tag = LoginViewModel.class.getSimpleName();

    private MutableLiveData loginMessage = new MutableLiveData<>();
    private MutableLiveData loginSuccess = new MutableLiveData<>();
    private MutableLiveData sessionState = new MutableLiveData<>();
    private MutableLiveData loginState = new MutableLiveData<>();
    private MutableLiveData watermarkStatus = new MutableLiveData<>();

    public MutableLiveData getLoginMessage() {
        return loginMessage;
    }

    public MutableLiveData getLoginSuccess() {
        return loginSuccess;
    }

    public MutableLiveData getWatermarkStatus() {
        return watermarkStatus;
    }

    public void login() {
        String url = "https://api.camera.example/app/user/login";
        String body = "";
        BaseCallback.BaseInterface baseInterface = new BaseCallback.BaseInterface() {
            @Override
            public void onError(int errCode, String msg) {
                // A server error posts its message unchanged, which may be null or empty.
                loginMessage.postValue(msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // A missing reply or empty data posts an empty message, so the observer still
                // receives a result.
                if (bean == null || TextUtils.isEmpty(bean.getData())) {
                    loginMessage.postValue("");
                    return;
                }
                TokenBean tokenBean = (TokenBean) JsonParser.fromJson(bean.getData(), TokenBean.class);
                // A reply without an access token counts as a failure and goes to the else branch
                // below.
                if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getAccessToken())) {
                    AppConfig.saveToken(tokenBean);
                    // The token is read back after saving. If the stored value comes back null,
                    // the chain stops and neither LiveData is posted.
                    if (ValueUtils.isNotNull(AppConfig.getToken())) {
                        // The nested callbacks force the order: config is requested only after the
                        // user-data loadEnd fires. loginSuccess is posted only after config's
                        // loadEnd, right after the banner request is started, not when it
                        // finishes.
                        AppNet.getUserData(new AppNet.OnLoad() {
                            @Override
                            public void loadEnd() {
                                AppNet.getConfig(new AppNet.OnLoad() {
                                    @Override
                                    public void loadEnd() {
                                        AppNet.getBanner();
                                        loginSuccess.postValue(true);
                                    }
                                });
                            }
                        });
                    }
                } else {
                    loginMessage.postValue("");
                }
            }
        };
        BaseCallback baseCallback = new BaseCallback(baseInterface);
        // This request goes through postOkHttp, while loadWatermarks uses postOkUserHttpForJson.
        OkHttpHelp.postOkHttp(url, body, baseCallback);
    }

    public void loadWatermarks() {
        String url = "https://api.camera.example/app/watermark/list";
        String body = "";
        BaseCallback.BaseInterface baseInterface = new BaseCallback.BaseInterface() {
            @Override
            public void onError(int errCode, String msg) {
                watermarkStatus.postValue(false);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // A null bean, null data and empty data all count as failure.
                if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                    watermarkStatus.postValue(false);
                } else {
                    // Parse or save exceptions are caught and posted as false, so a malformed
                    // payload gives a false status instead of an exception escaping the callback.
                    try {
                        WaterMarkResult waterMarkResult = (WaterMarkResult) JsonParser.fromJson(bean.getData(), WaterMarkResult.class);
                        AppPrefs.saveWaterMarkConfig(waterMarkResult);
                        watermarkStatus.postValue(true);
                    } catch (Exception e) {
                        watermarkStatus.postValue(false);
                    }
                }
            }
        };
        BaseCallback baseCallback = new BaseCallback(baseInterface);
        OkHttpHelp.postOkUserHttpForJson(url, body, baseCallback);
    }
}
