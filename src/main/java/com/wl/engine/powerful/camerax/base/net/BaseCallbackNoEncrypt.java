/*
 * Routes replies the same way BaseCallback does, but for plain JSON: the whole body is parsed
 * straight into a BaseBean, with no decryption step. Only error 0 reaches BaseInterface.onSuccess;
 * every other outcome becomes onError with the server's code or a local negative code.
 * HttpHelpNoEncrypt uses this type both as the request callback and as the target of its offline
 * short-circuit.
 */
package com.wl.engine.powerful.camerax.base.net;

import app.res.StringRes;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.ResourceUtils;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

import callback.HttpCallback;

import json.JsonParser;

import model.HttpResponse;

public class BaseCallbackNoEncrypt extends HttpCallback {

    public static final int NO_WORK = -5;
    public static final int NO_FULL = -10;
    public static final int OTHER = -2;

    private BaseInterface baseInterface;

    public BaseCallbackNoEncrypt(BaseInterface listener) {
        this.baseInterface = listener;
    }

    @Override
    public void onError(HttpResponse response) {
        // A non-null failed response gets an empty message. Only a null response, which
        // HttpHelpNoEncrypt.hasNet passes when offline, carries the network-unavailable text. The
        // code still depends on connectivity at callback time, so a null response while connected
        // gives OTHER.
        if (baseInterface != null) {
            if (response != null) {
                baseInterface.onError(
                        NetworkUtils.isNetworkConnected() ? OTHER : NO_WORK,
                        "");
            } else {
                // 没有网络
                baseInterface.onError(
                        NetworkUtils.isNetworkConnected() ? OTHER : NO_WORK,
                        ResourceUtils.getResourceString(StringRes.networkUnavailable));
            }
        }
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (baseInterface != null && response != null) {
            if (!TextUtils.isEmpty((CharSequence) response.body())) {
                try {
                    // The body must itself be the BaseBean JSON. Parse errors go to the catch,
                    // which reports NO_FULL with an empty message instead of the exception text.
                    com.wl.engine.powerful.camerax.base.net.BaseBean baseBean =
                            JsonParser.fromJson((String) response.body(), com.wl.engine.powerful.camerax.base.net.BaseBean.class);
                    if (ValueUtils.isNotNull(baseBean)) {
                        // This uses the same code table as BaseCallback: 0 succeeds, while 4 and 5
                        // send an empty message to the listener.
                        switch (baseBean.getError()) {
                            case 0:
                                this.baseInterface.onSuccess(baseBean);
                                return;
                            case 2:
                                this.baseInterface.onError(baseBean.getError(), baseBean.getMessage());
                                break;
                            case 4:
                                showTipDialog(baseBean.getMessage());
                                this.baseInterface.onError(baseBean.getError(), "");
                                return;
                            case 5:
                                showTipDialog(baseBean.getMessage());
                                this.baseInterface.onError(baseBean.getError(), "");
                                return;
                        }
                    }

                    // Other codes end up here; a null bean throws and is reported as NO_FULL.
                    this.baseInterface.onError(baseBean.getError(), baseBean.getMessage());
                } catch (Exception e) {
                    this.baseInterface.onError(NO_FULL, "");
                }
            } else {
                this.baseInterface.onError(NO_FULL, "");
            }
        } else if (baseInterface != null) {
            // A null response is reported as NO_WORK, whatever the real connectivity.
            baseInterface.onError(NO_WORK, ResourceUtils.getResourceString(StringRes.networkUnavailable));
        }
    }

    private void showTipDialog(String msg) {
    }


    public interface BaseInterface {
        void onSuccess(BaseBean baseBean);

        void onError(int errorCode, String errorMessage);
    }

}
