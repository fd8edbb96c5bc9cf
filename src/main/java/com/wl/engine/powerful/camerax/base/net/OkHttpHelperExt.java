/*
 * Sends tagged POST requests so that all calls sharing one tag can later be stopped together with
 * cancelByTag. Both senders return early when the inherited hasNet check fails. They build the
 * body with the inherited getLastUrl and add the "vapi" header with value "1". The user variant
 * also adds an Authorization header built from the token saved in AppConfig.
 */
package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

import http.HttpClient;

public class OkHttpHelperExt extends OkHttpHelp{

    /**
     * When the token is null or its type or access token is empty, nothing is sent and
     * baseCallback is never called; for type "Bearer" and token "abc" the header value is "Bearer
     * abc".
     */
    public static void postOkUserHttpByTag(String tag, String url, String data,BaseCallback baseCallback){

        if(!hasNet(baseCallback)){
            return;
        }
        String lastUrl = getLastUrl(data);
        TokenBean tokenUser = AppConfig.getToken();
        if(ValueUtils.isNotNull(tokenUser) && !TextUtils.isEmpty(tokenUser.getTokenType()) && !TextUtils.isEmpty(tokenUser.getAccessToken())){
            String Authorization = tokenUser.getTokenType()+" "+tokenUser.getAccessToken();
            HttpClient.post(url)
                    .tag(tag)
                    .headers("Authorization",Authorization)
                    .headers("vapi","1")
                    .setBody(lastUrl)
                    .retryCount(2)
                    .execute(baseCallback);
        }
    }

    public static void postOkHttpByTag(String tag, String url, String data,BaseCallback baseCallback){
        if(!hasNet(baseCallback)){
            return;
        }
        String lastUrl = getLastUrl(data);
        HttpClient.post(url)
                .tag(tag)
                .headers("vapi","1")
                .setBody(lastUrl)
                .retryCount(2)
                .execute(baseCallback);
    }

    public static void cancelByTag(String tag){
        HttpClient.getInstance().cancelByTag(tag);
    }


    public static void downloadFile(String url,String filePath){
    }

    public static void download(){

    }


}
