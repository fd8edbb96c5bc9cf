/*
 * Fetches the app configuration and the user profile from the server and stores them through
 * AppConfig. Each call posts an empty payload under the caller's tag, so it can be cancelled with
 * OkHttpHelperExt.cancelByTag. The OnLoad listener runs only after a successful response with
 * non-empty data has been saved; errors and empty data leave it uncalled.
 */
package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

import json.JsonParser;

import app.ad.AdChannelManager;

import wechat.WxConfig;

public class OkNet {

    private static final String TAG = "OkNet";

    /**
     * Returns the class constant; the TAG parameters of the methods below shadow it, so inside
     * them TAG is the caller's value.
     */
    static String getTag(){
        return TAG;
    }

    /**
     * 获取应用配置
     */
    public static void getConfig(String TAG, AppNet.OnLoad load) {
        String url = UrlHelper.CONFIG;
        OkHttpHelperExt.postOkHttpByTag(TAG,url,"", new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if(ValueUtils.isNotEmpty(baseBean.getData())){
                    AppConfig.saveConfig(JsonParser.fromJson(baseBean.getData(),ConfigBean.class));
                    // The config is read back through AppConfig.getConfig(), so saveConfig must
                    // run first; a blank WeChat id or an ad channel of 0 leaves the current values
                    // unchanged.
                    if(!TextUtils.isEmpty(AppConfig.getConfig().getWechatId())){
                        WxConfig.appId = AppConfig.getConfig().getWechatId();
                    }
                    if(AppConfig.getConfig().getAdChannel() != 0){
                        AdChannelManager.getInstance().setChannel(AppConfig.getConfig().getAdChannel());
                    }
                    load.loadEnd();
                }
            }

            @Override
            public void onError(int errorCode, String errMsg) {
            }
        }));
    }

    /**
     * 获取用户数据
     */
    public static void getUserData(String TAG, AppNet.OnLoad onLoad) {
        String url = UrlHelper.USER_INFO;
        // Goes through the token-carrying sender, so with no saved token no request is made and
        // onLoad is never called.
        OkHttpHelperExt.postOkUserHttpByTag(TAG,url,"", new BaseCallback(new BaseCallback.BaseInterface() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if(ValueUtils.isNotEmpty(baseBean.getData())){
                    AppConfig.saveUser(JsonParser.fromJson(baseBean.getData(), UserBean.class));
                    onLoad.loadEnd();
                }
            }

            @Override
            public void onError(int errorCode, String errMsg) {
            }
        }));
    }
}
