/*
 * Both requests go through the same user JSON post helper. sendCode serialises the given bean as
 * the body, while login builds a map of phone and code and serialises that. Both failure paths
 * substitute a localised string from app resources when the server gives no message, which keeps a
 * null post reserved for success.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.res.StringRes;
import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.base.net.BaseCallback;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.sim.SendCodeBean;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;
import json.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests an SMS verification code and reports a message for display; null means success. Logs
 * in with the code the server sent and reports on codeSentFlag the same way.
 */
public class SmsCodeViewModel extends ViewModel {
    private final String tag = SmsCodeViewModel.class.getSimpleName();

    private MutableLiveData resultMessage = new MutableLiveData<>();
    private MutableLiveData codeSentFlag = new MutableLiveData<>();

    public MutableLiveData getResultMessage() {
        return resultMessage;
    }

    public MutableLiveData getCodeSentFlag() {
        return codeSentFlag;
    }

    /**
     * codeBean is serialised as is, and its fields are not checked here before sending.
     */
    public void sendCode(SendCodeBean codeBean) {
        String url = "https://api.camera.example/app/sms/sendcode";
        String body = JsonParser.toJson(codeBean);
        BaseCallback callback = new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onError(int errCode, String msg) {
                // For msg "" the posted text is the send_code_error resource; for a non-empty
                // server message, that text is posted unchanged.
                resultMessage.postValue(TextUtils.isEmpty(msg) ? AgreementLinks.getAppContext().getString(StringRes.send_code_error) : msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                resultMessage.postValue(null);
            }
        });
        OkHttpHelp.postOkUserHttpForJson(url, body, callback);
    }

    public void login(String phone, String code) {
        String url = "https://api.camera.example/app/sms/smslogin";
        // The map is serialised at the call below, so its keys become the request's field names.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        BaseCallback callback = new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onError(int errCode, String msg) {
                // null means logged in, so a refusal always carries text.
                codeSentFlag.postValue(TextUtils.isEmpty(msg) ? AgreementLinks.getAppContext().getString(StringRes.requestFailed) : msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // Any response routed to onSuccess counts as logged in; the body is not read and
                // no token is saved here.
                codeSentFlag.postValue(null);
            }
        });
        OkHttpHelp.postOkUserHttpForJson(url, JsonParser.toJson(params), callback);
    }
}
