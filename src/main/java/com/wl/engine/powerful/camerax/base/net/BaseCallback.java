/*
 * Adapts the HTTP library's callback to a BaseInterface listener for replies whose JSON holds an
 * encrypted "data" field. onSuccess reads that field, decrypts it with DesCipherUtil, maps the
 * plain text to a BaseBean and routes by the bean's error code. Every failure path ends in
 * onError(code, message), using either the server's code or one of the local negative codes. The
 * listener is fixed at construction and may be null, in which case nothing is reported.
 */
package com.wl.engine.powerful.camerax.base.net;

import app.res.StringRes;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.utils.CodeUtils;
import com.wl.engine.powerful.camerax.utils.DesCipherUtil;
import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.ResourceUtils;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

import callback.HttpCallback;

import json.JsonParser;

import model.HttpResponse;

public class BaseCallback extends HttpCallback {

    /**
     * These local codes are negative, which keeps them apart from the non-negative server codes
     * matched in onSuccess. NO_WORK means no connectivity, NO_FULL means an empty or unparsable
     * body, and OTHER means a failure while connected.
     */
    public static final int NO_WORK = -5;
    public static final int NO_FULL = -10;
    public static final int OTHER = -2;
    private BaseInterface baseInterface;


    public BaseCallback(BaseInterface interface1) {
        this.baseInterface = interface1;
    }

    @Override
    public void onError(HttpResponse response) {
        // Both branches give the same result because connectivity is checked when the callback
        // runs. A failure while online becomes OTHER with the request-failed text, and one while
        // offline becomes NO_WORK with the network-unavailable text. OkHttpHelp.hasNet passes a
        // null response here when offline.
        if (baseInterface != null) {
            if (response != null) {
                baseInterface.onError(NetworkUtils.isNetworkConnected() ? OTHER
                        : NO_WORK, (NetworkUtils.isNetworkConnected() ? ResourceUtils.getResourceString(StringRes.requestFailed)
                        : ResourceUtils.getResourceString(StringRes.networkUnavailable)));
            } else {
                baseInterface.onError(NetworkUtils.isNetworkConnected() ? OTHER
                        : NO_WORK, (NetworkUtils.isNetworkConnected() ? ResourceUtils.getResourceString(StringRes.requestFailed)
                        : ResourceUtils.getResourceString(StringRes.networkUnavailable)));
            }
        }
    }

    @Override
    public void onSuccess(HttpResponse response) {
        if (baseInterface != null && response != null) {
            // A null or empty body is reported as NO_FULL with an empty message.
            if (!TextUtils.isEmpty((CharSequence) response.body())) {
                try {
                    // The outer body is parsed and its "data" string is decrypted with a key from
                    // CodeUtils.normalizeCode, the same key OkHttpHelp encrypts with. The result
                    // is then parsed as a BaseBean. A missing field, bad cipher text or bad JSON
                    // throws, and the catch reports it as NO_FULL with the exception message.
                    com.wl.engine.powerful.camerax.base.net.BaseBean baseBean = JsonParser
                            .fromJson(
                                    DesCipherUtil
                                            .decrypt(
                                                    JsonParser.parseJson((String) response.body())
                                                            .getString("data"),
                                                    CodeUtils
                                                            .normalizeCode(
                                                                    "Zi2r72zdcRS1fvwtBoQhPIee5OMu0eL")),
                                    com.wl.engine.powerful.camerax.base.net.BaseBean.class);
                    if (ValueUtils.isNotNull(baseBean)) {
                        // Error 0 is success and returns at once. For codes 4 and 5 the server
                        // text goes to showTipDialog, and the listener receives an empty message.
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

                    // Codes not matched above arrive here with the server's own code and message.
                    // A null bean makes this line throw, and the catch turns that into NO_FULL.
                    this.baseInterface.onError(baseBean.getError(), baseBean.getMessage());
                } catch (Exception e) {
                    this.baseInterface.onError(NO_FULL, "" + e.getMessage());
                }
            } else {
                this.baseInterface.onError(NO_FULL, "");
            }
        } else if (baseInterface != null) {
            // A null response on the success path is reported as no network, whatever the real
            // connectivity.
            baseInterface.onError(NO_WORK, ResourceUtils.getResourceString(StringRes.networkUnavailable));
        }
    }

    private void showTipDialog(String msg) {
    }

    /**
     * Callers implement this listener; onSuccess only ever receives beans whose error is 0.
     */
    public interface BaseInterface {
        void onSuccess(BaseBean baseBean);

        void onError(int errorCode, String errorMessage);

    }
}
