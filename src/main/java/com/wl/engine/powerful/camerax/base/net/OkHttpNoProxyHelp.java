/*
 * Configures the shared HttpClient with an OkHttp client that ignores system proxies, and sends
 * POST requests whose body is an encrypted bundle of the caller's data plus device and app
 * details. Every POST helper first calls hasNet, then getLastUrl to build the body, and adds the
 * "vapi" header. The user variants add an Authorization header from the token in AppConfig.
 * initOkHttp installs the client on the HttpClient singleton, which getHttpClient reads back and
 * cancelAll acts on.
 */
package com.wl.engine.powerful.camerax.base.net;

import app.res.StringRes;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.BaseApp;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.engine.powerful.camerax.utils.CodeUtils;
import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.ResourceUtils;
import com.wl.engine.powerful.camerax.utils.AppDataInfoHolder;
import com.wl.engine.powerful.camerax.utils.DeviceInfo;
import com.wl.engine.powerful.camerax.utils.DesCipherUtil;

import http.HttpClient;

import app.interceptor.HeaderInterceptor;

import app.provider.HeaderProvider;

import json.JsonParser;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpNoProxyHelp {

    /**
     * Timeout in milliseconds, 35 * 1000 = 35000, used alike for read, write and connect.
     */
    private static final long TIME = 35 * 1000;

    /**
     * 初始化
     */
    public static void initOkHttp() {
        OkHttpClient.Builder build = new OkHttpClient.Builder()
                .readTimeout(TIME, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME, TimeUnit.MILLISECONDS)
                .connectTimeout(TIME, TimeUnit.MILLISECONDS)
                .addInterceptor(new HeaderInterceptor(new HeaderProvider()))
                .proxy(Proxy.NO_PROXY)
                .dns(new HttpDns());


        HttpClient.getInstance().init(BaseApp.getApplication()).setOkHttpClient(build.build());
    }


    public static void postOkHttp(String url, String data,boolean isUser,BaseCallback baseCallback){
        // Picks the sender by isUser: true requires a saved token, false sends without an
        // Authorization header.
        if(isUser){
            postOkUserHttp(url,data,baseCallback);
        }else{
            postOkHttp(url,data,baseCallback);
        }
    }

    public static void postOkHttp(String url, String data,BaseCallback baseCallback){
        if(!hasNet(baseCallback)){
            return;
        }
        String lastUrl = getLastUrl(data);
        HttpClient.post(url)
                .headers("vapi","1")
                .setBody(lastUrl)
                .retryCount(2)
                .execute(baseCallback);
    }

    public static void postOkUserHttp(String url, String data,BaseCallback baseCallback){

        if(!hasNet(baseCallback)){
            return;
        }
        String lastUrl = getLastUrl(data);
        TokenBean tokenUser = AppConfig.getToken();
        // With a null token or an empty type or access token the method returns without sending
        // and without calling baseCallback; otherwise the header is the type, a space, then the
        // token, e.g. "Bearer abc".
        if(ValueUtils.isNotNull(tokenUser) && !TextUtils.isEmpty(tokenUser.getTokenType()) && !TextUtils.isEmpty(tokenUser.getAccessToken())){
            String Authorization = tokenUser.getTokenType()+" "+tokenUser.getAccessToken();
            HttpClient.post(url)
                    .headers("Authorization",Authorization)
                    .headers("vapi","1")
                    .setBody(lastUrl)
                    .retryCount(2)
                    .execute(baseCallback);
        }
    }


    public static void postOkUserHttpForJson(String url, String json,BaseCallback baseCallback){

        if(!hasNet(baseCallback)){
            return;
        }
        String lastUrl = getLastUrl(json);
        TokenBean tokenUser = AppConfig.getToken();
        // Starts empty so the request is still sent when no token is saved, unlike postOkUserHttp.
        String Authorization = "";
        if(ValueUtils.isNotNull(tokenUser) && !TextUtils.isEmpty(tokenUser.getTokenType()) && !TextUtils.isEmpty(tokenUser.getAccessToken())){
            Authorization = tokenUser.getTokenType()+" "+tokenUser.getAccessToken();
        }
        // Also sends the app package name in a "pkg" header and passes the encrypted body through
        // setJsonBody instead of setBody.
        HttpClient.post(url)
                .headers("Authorization",Authorization)
                .headers("vapi","1")
                .headers("pkg",AppDataInfoHolder.getAppDataInfo().AppPackageName)
                .setJsonBody(lastUrl)
                .retryCount(2)
                .execute(baseCallback);
    }


    /**
     * 获取请求的最后url
     */
    public static String getLastUrl(String data){

        try {
            // Device details are filled in when the version name is still null or empty, so the
            // fields read below are populated before use.
            if(AppDataInfoHolder.getAppDataInfo().AppVersionName == null || TextUtils.isEmpty(AppDataInfoHolder.getAppDataInfo().AppVersionName)){
                DeviceInfo.fillDeviceInfo();
            }

            String query;
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("av", AppDataInfoHolder.getAppDataInfo().AppVersionName);
            queryMap.put("bundleid", AppDataInfoHolder.getAppDataInfo().AppPackageName);
            queryMap.put("oaid", AppDataInfoHolder.getAppDataInfo().OAID);
            queryMap.put("imei", AppDataInfoHolder.getAppDataInfo().IMEI);
            queryMap.put("mac", AppDataInfoHolder.getAppDataInfo().MacAddress);
            queryMap.put("ai", AppDataInfoHolder.getAppDataInfo().AndroidId);
            queryMap.put("sv", AppDataInfoHolder.getAppDataInfo().SDKIncremental);
            queryMap.put("mt", AppDataInfoHolder.getAppDataInfo().SystemModel);
            queryMap.put("pid", ResourceUtils.getResourceString(StringRes.pidRes));
            queryMap.put("ns", AppDataInfoHolder.getAppDataInfo().APNType);
            queryMap.put("c", AppDataInfoHolder.getAppDataInfo().ChannelName);
            // Seconds since the epoch: a clock reading of 12345678 ms gives 12345.
            queryMap.put("ts", System.currentTimeMillis() / 1000L);
            queryMap.put("n", AppDataInfoHolder.getAppDataInfo().AppName);
            queryMap.put("sng", AppDataInfoHolder.getAppDataInfo().Surprise);
            queryMap.put("vc", AppDataInfoHolder.getAppDataInfo().VersionCode);
            queryMap.put("ci", AppDataInfoHolder.getAppDataInfo().UUID);
            queryMap.put("sign", AppDataInfoHolder.getAppDataInfo().sign);
            queryMap.put("svc", AppDataInfoHolder.getAppDataInfo().SDKVersion);
            queryMap.put("gaid", AppDataInfoHolder.getAppDataInfo().gaid);
            queryMap.put("adsdkid", AppDataInfoHolder.getAppDataInfo().adsdkid);
            queryMap.put("sdktype", AppDataInfoHolder.getAppDataInfo().sdktype);
            // The device fields become one JSON string, which is then stored as the value of
            // "query" next to the caller's "data".
            query = JsonParser.toJson(queryMap);
            Map<String, String> map = new HashMap<>();
            map.put("data", data);
            map.put("query", query);
            String str = JsonParser.toJson(map);
            Map<String, String> params = new HashMap<>();
            // The combined JSON is encrypted with DesCipherUtil under a key produced by
            // CodeUtils.normalizeCode, hex-encoded, and wrapped again as the single "data" field
            // of the returned JSON.
            params.put("data", DesCipherUtil.bytesToHex(DesCipherUtil.encrypt(str, CodeUtils.normalizeCode("Zi2r72zdcRS1fvwtBoQhPIee5OMu0eL"))));
            return JsonParser.toJson(params);
        }catch (Exception e){
            e.printStackTrace();
            // Any exception along the way yields an empty string, which the callers pass on as the
            // request body.
            return "";
        }

    }


    public static OkHttpClient getHttpClient(){
        return HttpClient.getInstance().getOkHttpClient();
    }

    /**
     * Unlike the POST helpers, this skips hasNet, adds no headers and no encrypted body, and uses
     * the URL as given.
     */
    public static void getOkUserHttp(String url,GetCallback getCallback){
        HttpClient.get(url)
                .retryCount(2)
                .execute(getCallback);
    }

    public static void cancelAll(){
        HttpClient.getInstance().cancelAll();
    }

    /**
     * 网络监测
     * @return boolean
     */
    public static boolean hasNet(BaseCallback baseCallback) {
        boolean net = NetworkUtils.isNetworkConnected();
        if(net){
            return true;
        }else{
            if(ValueUtils.isNotNull(baseCallback)){
                // The callback learns of the missing connection through onError(null); a null
                // callback is skipped, and the method still returns false.
                baseCallback.onError(null);
            }
            return false;
        }
    }


}
