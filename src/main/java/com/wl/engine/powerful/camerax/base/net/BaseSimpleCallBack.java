/*
 * Passes a non-empty response body to a BaseInterface listener as a raw string and leaves parsing
 * to the caller. Failures become the same negative codes as in the other callbacks, with a message
 * chosen from the connectivity state at callback time. OkHttpHelp.getSimpleOkHttp sends GET
 * requests through it.
 */
package com.wl.engine.powerful.camerax.base.net;

import app.res.StringRes;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.ResourceUtils;

import callback.HttpCallback;

import model.HttpResponse;

public class BaseSimpleCallBack extends HttpCallback {

    public static final int NO_WORK = -5;
    public static final int NO_FULL = -10;
    public static final int OTHER = -2;

    private BaseInterface baseInterface;

    /**
     * Exposes the listener so code holding this callback can report to it directly; the value may
     * be null.
     */
    public BaseInterface getBaseInterface() {
        return baseInterface;
    }


    public BaseSimpleCallBack(BaseInterface interface1) {
        this.baseInterface = interface1;
    }

    @Override
    public void onError(HttpResponse response) {
        // Both branches give the same pair: OTHER with the request-failed text when connected, and
        // NO_WORK with the network-unavailable text otherwise.
        if (baseInterface != null) {
            if (response != null) {
                baseInterface.onError(
                        NetworkUtils.isNetworkConnected() ? OTHER : NO_WORK,
                        (NetworkUtils.isNetworkConnected() ? ResourceUtils.getResourceString(StringRes.requestFailed) : ResourceUtils.getResourceString(StringRes.networkUnavailable))
                );
            } else {
                baseInterface.onError(
                        NetworkUtils.isNetworkConnected() ? OTHER : NO_WORK,
                        (NetworkUtils.isNetworkConnected() ? ResourceUtils.getResourceString(StringRes.requestFailed) : ResourceUtils.getResourceString(StringRes.networkUnavailable)));
            }
        }
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (baseInterface != null && response != null) {
            if (!TextUtils.isEmpty((CharSequence) response.body())) {
                // The catch only covers exceptions thrown by the listener's own onSuccess. It
                // turns them into NO_FULL with the exception message, so a listener can receive
                // onError right after its onSuccess failed.
                try {
                    this.baseInterface.onSuccess((String) response.body());
                } catch (Exception e) {
                    baseInterface.onError(NO_FULL, "" + e.getMessage());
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
