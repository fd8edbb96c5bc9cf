/*
 * Static helpers that build the shared OkHttp client and send encrypted POSTs and plain GETs
 * through HttpClient. For a POST, the caller's JSON is wrapped together with a map of device and
 * app fields, encrypted with DesCipherUtil, hex-encoded and sent as the body. Replies go to
 * BaseCallback, which decrypts them. initOkHttp must run before any request so that HttpClient
 * holds the client with these timeouts, logging and the HttpDns resolver.
 */
package com.wl.engine.powerful.camerax.base.net;

import app.res.StringRes;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.BaseApp;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.utils.AppDataInfoHolder;
import com.wl.engine.powerful.camerax.utils.CodeUtils;
import com.wl.engine.powerful.camerax.utils.DesCipherUtil;
import com.wl.engine.powerful.camerax.utils.DeviceInfo;
import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.ResourceUtils;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

import http.HttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import interceptor.LogInterceptor;

import logger.HttpLogger;

import okhttp3.OkHttpClient;

import app.network.HeaderedGetRequest;
import app.network.HeaderedPostRequest;

import json.JsonParser;

public class OkHttpHelp {

    /**
     * 35 seconds, used for the read, write and connect timeouts.
     */
    private static final long TIME = 35000L;
    private static final String TAG = "OkHttpHelp";

    public static void cancelAll() {
        HttpClient.getInstance().cancelAll();
    }

    /**
     * Returns the hex cipher text of {data: jsonString, query: <device fields>}. The query map is
     * serialized first, so it travels as a JSON string nested inside the outer JSON. Any exception
     * yields an empty string. Compared with getLastUrl, these fields leave out ua and the result
     * is not wrapped in a further object.
     */
    public static String getEncodedData(String jsonString) {
        try {
            // 版本名为空时重新填充设备信息
            if (AppDataInfoHolder.getAppDataInfo().AppVersionName == null
                    || TextUtils.isEmpty(AppDataInfoHolder.getAppDataInfo().AppVersionName)) {
                DeviceInfo.fillDeviceInfo();
            }
            Map<String, Object> originalRequestMap = new HashMap<>();
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("av", AppDataInfoHolder.getAppDataInfo().AppVersionName);
            requestMap.put("bundleid", AppDataInfoHolder.getAppDataInfo().AppPackageName);
            requestMap.put("oaid", AppDataInfoHolder.getAppDataInfo().OAID);
            requestMap.put("imei", AppDataInfoHolder.getAppDataInfo().IMEI);
            requestMap.put("mac", AppDataInfoHolder.getAppDataInfo().MacAddress);
            requestMap.put("ai", AppDataInfoHolder.getAppDataInfo().AndroidId);
            requestMap.put("sv", AppDataInfoHolder.getAppDataInfo().SDKIncremental);
            requestMap.put("mt", AppDataInfoHolder.getAppDataInfo().SystemModel);
            requestMap.put("pid", ResourceUtils.getResourceString(StringRes.productId));
            requestMap.put("ns", AppDataInfoHolder.getAppDataInfo().APNType);
            requestMap.put("c", AppDataInfoHolder.getAppDataInfo().ChannelName);
            // Taken on each call, so the cipher text for the same input changes from one second to
            // the next.
            requestMap.put("ts", System.currentTimeMillis() / 1000);
            requestMap.put("n", AppDataInfoHolder.getAppDataInfo().AppName);
            requestMap.put("sng", AppDataInfoHolder.getAppDataInfo().Surprise);
            requestMap.put("vc", AppDataInfoHolder.getAppDataInfo().VersionCode);
            requestMap.put("ci", AppDataInfoHolder.getAppDataInfo().UUID);
            requestMap.put("sign", AppDataInfoHolder.getAppDataInfo().sign);
            requestMap.put("svc", AppDataInfoHolder.getAppDataInfo().SDKVersion);
            requestMap.put("gaid", AppDataInfoHolder.getAppDataInfo().gaid);
            requestMap.put("adsdkid", AppDataInfoHolder.getAppDataInfo().adsdkid);
            requestMap.put("sdktype", AppDataInfoHolder.getAppDataInfo().sdktype);
            originalRequestMap.put("data", jsonString);
            originalRequestMap.put("query", JsonParser.toJson(requestMap));
            // The key comes from CodeUtils.normalizeCode applied to the same literal BaseCallback
            // uses to decrypt replies.
            byte[] sensitiveByte = DesCipherUtil.encrypt(JsonParser.toJson(originalRequestMap), CodeUtils.normalizeCode("Zi2r72zdcRS1fvwtBoQhPIee5OMu0eL"));
            String encodeData = DesCipherUtil.bytesToHex(sensitiveByte);

            return encodeData;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取对应的HttpClient
     */
    public static OkHttpClient getHttpClient() {
        return HttpClient.getInstance().getOkHttpClient();
    }


    /**
     * origUrl holds whatever string the caller passes, which in this file is always the request
     * JSON. That string goes under data, is encrypted like getEncodedData with an extra ua field,
     * is hex-encoded and is then wrapped as {"data": "<hex>"}. The POST methods below send the
     * returned string as their body. On any exception it returns an empty string, and that empty
     * string is then sent as the body.
     */
    public static String getLastUrl(String origUrl) {
        try {
            // 版本名为空时重新填充设备信息
            if (AppDataInfoHolder.getAppDataInfo().AppVersionName == null
                    || TextUtils.isEmpty(AppDataInfoHolder.getAppDataInfo().AppVersionName)) {
                DeviceInfo.fillDeviceInfo();
            }
            Map<String, Object> originalRequestMap = new HashMap<>();
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("av", AppDataInfoHolder.getAppDataInfo().AppVersionName);
            requestMap.put("bundleid", AppDataInfoHolder.getAppDataInfo().AppPackageName);
            requestMap.put("oaid", AppDataInfoHolder.getAppDataInfo().OAID);
            requestMap.put("imei", AppDataInfoHolder.getAppDataInfo().IMEI);
            requestMap.put("mac", AppDataInfoHolder.getAppDataInfo().MacAddress);
            requestMap.put("ai", AppDataInfoHolder.getAppDataInfo().AndroidId);
            requestMap.put("sv", AppDataInfoHolder.getAppDataInfo().SDKIncremental);
            requestMap.put("mt", AppDataInfoHolder.getAppDataInfo().SystemModel);
            requestMap.put("pid", ResourceUtils.getResourceString(StringRes.productId));
            requestMap.put("ns", AppDataInfoHolder.getAppDataInfo().APNType);
            requestMap.put("c", AppDataInfoHolder.getAppDataInfo().ChannelName);
            requestMap.put("ts", System.currentTimeMillis() / 1000);
            requestMap.put("n", AppDataInfoHolder.getAppDataInfo().AppName);
            requestMap.put("sng", AppDataInfoHolder.getAppDataInfo().Surprise);
            requestMap.put("vc", AppDataInfoHolder.getAppDataInfo().VersionCode);
            requestMap.put("ci", AppDataInfoHolder.getAppDataInfo().UUID);
            requestMap.put("sign", AppDataInfoHolder.getAppDataInfo().sign);
            requestMap.put("svc", AppDataInfoHolder.getAppDataInfo().SDKVersion);
            requestMap.put("ua", AppDataInfoHolder.getAppDataInfo().UserAgent);
            requestMap.put("gaid", AppDataInfoHolder.getAppDataInfo().gaid);
            requestMap.put("adsdkid", AppDataInfoHolder.getAppDataInfo().adsdkid);
            requestMap.put("sdktype", AppDataInfoHolder.getAppDataInfo().sdktype);
            originalRequestMap.put("data", origUrl);
            originalRequestMap.put("query", JsonParser.toJson(requestMap));
            Map<String, Object> urlMap = new HashMap<>();
            byte[] sensitiveByte = DesCipherUtil.encrypt(JsonParser.toJson(originalRequestMap), CodeUtils.normalizeCode("Zi2r72zdcRS1fvwtBoQhPIee5OMu0eL"));
            String encodeData = DesCipherUtil.bytesToHex(sensitiveByte);
            String lastUrl = encodeData;
            urlMap.put("data", lastUrl);
            return JsonParser.toJson(urlMap);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends the URL as given, with no connectivity check, no token and no added fields.
     */
    public static void getOkUserHttp(String url, GetCallback baseCallback) {
        HeaderedGetRequest getRequest = HttpClient.get(url).retryCount(2);
        getRequest.execute(baseCallback);
    }

    public static void getSimpleOkHttp(String url, BaseSimpleCallBack baseCallback) {
        HeaderedGetRequest getRequest = HttpClient.get(url).retryCount(2);
        getRequest.execute(baseCallback);
    }

    /**
     * Same contract as HttpHelpNoEncrypt.hasNet, but for BaseCallback, whose null-response path
     * gives the network-unavailable text while offline.
     */
    public static boolean hasNet(BaseCallback baseCallback) {
        if (NetworkUtils.isNetworkConnected()) {
            return true;
        }
        if (ValueUtils.isNotNull(baseCallback)) {
            baseCallback.onError(null);
        }
        return false;
    }

    /**
     * Every helper here reaches this client through HttpClient.getInstance(), so it must be set up
     * before requests are sent. The logging interceptor sees each request, and HttpDns resolves
     * the backend host to ordered addresses.
     */
    public static void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //设置超时
        builder.readTimeout(TIME, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIME, TimeUnit.MILLISECONDS);
        builder.connectTimeout(TIME, TimeUnit.MILLISECONDS);
        builder.addInterceptor(new LogInterceptor(new HttpLogger()));
        builder.dns(new HttpDns());

        HttpClient.getInstance().init(BaseApp.getApplication()).setOkHttpClient(builder.build());
    }

    /**
     * The flag picks the token-bearing or the anonymous variant; both encrypt json through
     * getLastUrl.
     */
    public static void postOkHttp(String url, String json, boolean Iastoken, BaseCallback baseCallback) {
        if (Iastoken) {
            postOkUserHttp(url, json, baseCallback);
        } else {
            postOkHttp(url, json, baseCallback);
        }
    }

    /**
     * A stored token is required. If the type or access token is missing, nothing is sent and the
     * callback is never called, although the body has already been encrypted by then. The vapi
     * header is sent with the value 1.
     */
    public static void postOkUserHttp(String url, String json, BaseCallback baseCallback) {
        if (!hasNet(baseCallback)) {
            return;
        }
        String urlNew = getLastUrl(json);
        String uToken = "";
        TokenBean tokenBean = AppConfig.getToken();
        if (ValueUtils.isNotNull(tokenBean) && !TextUtils.isEmpty(tokenBean.getTokenType()) &&
                !TextUtils.isEmpty(tokenBean.getAccessToken())) {
            uToken = tokenBean.getTokenType() + " " + tokenBean.getAccessToken();
        } else {
            return;
        }
        HeaderedPostRequest postRequest = HttpClient.post(url).retryCount(2);
        postRequest.headers("Authorization", uToken);
        postRequest.headers("vapi", "1");
        postRequest.setBody(urlNew);
        postRequest.execute(baseCallback);
    }

    /**
     * Unlike postOkUserHttp, a missing token does not stop the request; the Authorization header
     * is then sent with an empty value. It also adds a pkg header and passes the wrapped cipher
     * text through setJsonBody instead of setBody.
     */
    public static void postOkUserHttpForJson(String url, String json, BaseCallback baseCallback) {
        if (!hasNet(baseCallback)) {
            return;
        }
        String urlNew = getLastUrl(json);
        String uToken = "";
        TokenBean tokenBean = AppConfig.getToken();
        if (ValueUtils.isNotNull(tokenBean) && !TextUtils.isEmpty(tokenBean.getTokenType()) &&
                !TextUtils.isEmpty(tokenBean.getAccessToken())) {
            uToken = tokenBean.getTokenType() + " " + tokenBean.getAccessToken();
        }
        HeaderedPostRequest postRequest = HttpClient.post(url).retryCount(2);
        postRequest.headers("Authorization", uToken);
        postRequest.headers("vapi", "1");
        postRequest.headers("pkg", AppDataInfoHolder.getAppDataInfo().AppPackageName);
        postRequest.setJsonBody(urlNew);
        postRequest.execute(baseCallback);
    }

    /**
     * Anonymous encrypted POST: only the vapi header is set, with no Authorization.
     */
    public static void postOkHttp(String url, String json, BaseCallback baseCallback) {
        if (!hasNet(baseCallback)) {
            return;
        }
        String urlNew = getLastUrl(json);
        HeaderedPostRequest postRequest = HttpClient.post(url).retryCount(2);
        postRequest.headers("vapi", "1");
        postRequest.setBody(urlNew);
        postRequest.execute(baseCallback);
    }
}
