/*
 * Static helpers that send unencrypted requests through the shared HttpClient and report to a
 * BaseCallbackNoEncrypt. Each send first checks connectivity with hasNet, then appends device and
 * app query parameters with getLastUrl. Authorized calls also add an Authorization header built
 * from the stored token. GET and POST both retry twice. An offline request is never sent; it is
 * reported through the callback's onError(null) path.
 */
package com.wl.engine.powerful.camerax.base.net;

import app.res.StringRes;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.utils.AppDataInfoHolder;
import com.wl.engine.powerful.camerax.utils.ChannelUtils;
import com.wl.engine.powerful.camerax.utils.DeviceInfo;
import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.ResourceUtils;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

import http.HttpClient;

import java.util.Map;

import okhttp3.OkHttpClient;

import app.network.HeaderedGetRequest;
import app.network.HeaderedPostRequest;

public class HttpHelpNoEncrypt {

    private static final long TIME = 35000L;

    /**
     * Delegates to the shared HttpClient instance, the same one OkHttpHelp sends through.
     */
    public static void cancelAll() {
        HttpClient.getInstance().cancelAll();
    }

    /**
     * 获取对应的HttpClient
     */
    public static OkHttpClient getHttpClient() {
        return HttpClient.getInstance().getOkHttpClient();
    }

    public static String getLastUrl(String origUrl) {
        return getLastUrl(origUrl, false);
    }

    /**
     * Sends a GET with params as query values and the user's token in the form "<type> <access>";
     * for example, type Bearer and access abc give "Bearer abc". If the token or either of its
     * parts is missing, nothing is sent.
     */
    public static void getOkUserHttp(String url, Map<String, String> params, BaseCallbackNoEncrypt baseCallback) {
        if (!hasNet(baseCallback)) {
            return;
        }
        String urlNew = getLastUrl(url);
        String uToken = "";
        TokenBean tokenBean = AppConfig.getToken();
        if (ValueUtils.isNotNull(tokenBean) && !TextUtils.isEmpty(tokenBean.getTokenType()) &&
                !TextUtils.isEmpty(tokenBean.getAccessToken())) {
            uToken = tokenBean.getTokenType() + " " + tokenBean.getAccessToken();
        } else {
            // This returns without calling baseCallback, so the caller never hears back about this
            // request.
            return;
        }
        HeaderedGetRequest getRequest = HttpClient.get(urlNew).retryCount(2);
        getRequest.headers("Authorization", uToken);
        getRequest.params(params);
        getRequest.execute(baseCallback);
    }

    /**
     * When offline it calls onError(null), which still offline yields NO_WORK with the
     * network-unavailable message. The false result tells the sender to stop.
     */
    public static boolean hasNet(BaseCallbackNoEncrypt baseCallback) {
        if (NetworkUtils.isNetworkConnected()) {
            return true;
        }
        if (ValueUtils.isNotNull(baseCallback)) {
            baseCallback.onError(null);
        }
        return false;
    }

    /**
     * The flag chooses the token-bearing or the anonymous POST; in both, the JSON string is sent
     * unchanged as the body.
     */
    public static void postOkHttp(String url, String json, boolean Iastoken, BaseCallbackNoEncrypt baseCallback) {
        if (Iastoken) {
            postOkUserHttp(url, json, baseCallback);
        } else {
            postOkHttp(url, json, baseCallback);
        }
    }

    public static void postOkUserHttp(String url, String json, BaseCallbackNoEncrypt baseCallback) {
        if (!hasNet(baseCallback)) {
            return;
        }
        String urlNew = getLastUrl(url);
        String uToken = "";
        TokenBean tokenBean = AppConfig.getToken();
        if (ValueUtils.isNotNull(tokenBean) && !TextUtils.isEmpty(tokenBean.getTokenType()) &&
                !TextUtils.isEmpty(tokenBean.getAccessToken())) {
            uToken = tokenBean.getTokenType() + " " + tokenBean.getAccessToken();
        } else {
            return;
        }
        HeaderedPostRequest postRequest = HttpClient.post(urlNew).retryCount(2);
        postRequest.headers("Authorization", uToken);
        postRequest.setBody(json);
        postRequest.execute(baseCallback);
    }

    /**
     * Appends fixed device and app fields as query parameters, starting with ? or & depending on
     * whether origUrl already has a query. Values are appended without URL encoding, and a null
     * field shows up as the text null. For example, a path with no query gives
     * path?av=<version>&bundleid=<package>&imei=... and so on through vc.
     */
    public static String getLastUrl(String origUrl, boolean isUc) {
        // 版本名为空时重新填充设备信息
        if (TextUtils.isEmpty(AppDataInfoHolder.getAppDataInfo().AppVersionName)) {
            DeviceInfo.fillDeviceInfo();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(origUrl);
        if (origUrl.contains("?")) {
            sb.append("&av=");
            sb.append(AppDataInfoHolder.getAppDataInfo().AppVersionName);
        } else {
            sb.append("?av=");
            sb.append(AppDataInfoHolder.getAppDataInfo().AppVersionName);
        }
        sb.append("&bundleid=");
        sb.append(AppDataInfoHolder.getAppDataInfo().AppPackageName);
        sb.append("&imei=");
        sb.append(AppDataInfoHolder.getAppDataInfo().IMEI);
        sb.append("&ai=");
        sb.append(AppDataInfoHolder.getAppDataInfo().AndroidId);
        sb.append("&sv=");
        sb.append(AppDataInfoHolder.getAppDataInfo().SDKIncremental);
        sb.append("&mt=");
        sb.append(AppDataInfoHolder.getAppDataInfo().SystemModel);
        sb.append("&pid=" + ResourceUtils.getResourceString(StringRes.productId));
        sb.append("&ns=");
        sb.append(AppDataInfoHolder.getAppDataInfo().APNType);
        sb.append("&c=");
        sb.append(ChannelUtils.getChannelName());
        sb.append("&ts=");
        // Whole seconds since the epoch: milliseconds divided by 1000.
        sb.append(System.currentTimeMillis() / 1000);
        sb.append("&n=");
        sb.append(AppDataInfoHolder.getAppDataInfo().AppName);
        sb.append("&sng=");
        sb.append(AppDataInfoHolder.getAppDataInfo().Surprise);
        sb.append("&vc=");
        sb.append(AppDataInfoHolder.getAppDataInfo().VersionCode);
        String lastUrl = sb.toString();
        return lastUrl;
    }

    /**
     * Anonymous POST: no Authorization header, and the body is sent exactly as given.
     */
    public static void postOkHttp(String url, String json, BaseCallbackNoEncrypt baseCallback) {
        if (!hasNet(baseCallback)) {
            return;
        }
        String urlNew = getLastUrl(url);
        HeaderedPostRequest postRequest = HttpClient.post(urlNew).retryCount(2);
        postRequest.setBody(json);
        postRequest.execute(baseCallback);
    }

}
