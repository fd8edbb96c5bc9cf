/*
 * Hands a non-empty response body to the listener as a raw string, as BaseSimpleCallBack does, but
 * gives empty messages for most failures. OkHttpHelp.getOkUserHttp uses it for GET requests, which
 * are sent without a connectivity check.
 */
package com.wl.engine.powerful.camerax.base.net;

import app.res.StringRes;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.ResourceUtils;

import callback.HttpCallback;

import model.HttpResponse;

public class GetCallback extends HttpCallback {

    private static final int NO_WORK = -5;
    private static final int NO_FULL = -10;
    private static final int OTHER = -2;
    /**
     * These constants give names to the server error values 2, 4, 5 and 0 that BaseCallback
     * matches as plain numbers.
     */
    private static final int NO_COIN = 2;
    private static final int NO_LOGIN = 4;
    private static final int SYSTEM = 5;
    private static final int YES = 0;
    private BaseInterface baseInterface;


    public GetCallback(BaseInterface baseInterface) {
        this.baseInterface = baseInterface;
    }

    @Override
    public void onError(HttpResponse response) {
        if (baseInterface != null) {
            // A non-null failed response gets an empty message; only a null response carries the
            // network-unavailable text.
            if (response != null) {
                baseInterface.onError(NetworkUtils.isNetworkConnected() ? OTHER
                        : NO_WORK, "");
            } else {
                // 没有网络
                baseInterface.onError(NetworkUtils.isNetworkConnected() ? OTHER
                        : NO_WORK, ResourceUtils.getResourceString(StringRes.networkUnavailable));
            }
        }
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (baseInterface != null && response != null) {
            if (!TextUtils.isEmpty((CharSequence) response.body())) {
                try {
                    // An exception from the listener's onSuccess is reported as NO_FULL with an
                    // empty message.
                    this.baseInterface.onSuccess((String) response.body());
                } catch (Exception e) {
                    baseInterface.onError(NO_FULL, "");
                }
            } else {
                baseInterface.onError(NO_FULL, "");
            }
        } else if (baseInterface != null) {
            baseInterface.onError(NO_WORK, ResourceUtils.getResourceString(StringRes.networkUnavailable));
        }
    }


    public interface BaseInterface {
        void onSuccess(String jsonString);

        void onError(int errorCode, String errorMessage);

    }

}
