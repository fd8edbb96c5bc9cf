/*
 * Repeats five AppNet fetches (config, menus, announcements, banners and user info) through
 * HttpHelpNoEncrypt and BaseCallbackNoEncrypt instead of OkHttpHelp and BaseCallback. Each saves
 * into the same AppConfig slot as its AppNet twin, so if both run, whichever reply arrives last
 * wins. There are no OnLoad variants here: callers get no signal when data arrives, and errors or
 * empty data are ignored.
 */
package com.wl.engine.powerful.camerax.base.net;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.bean.NoticeBean;
import com.wl.engine.powerful.camerax.bean.PersonBean;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

import java.util.HashMap;
import java.util.Map;

import json.JsonParser;

public class AppNetNoEncrypt {

    public static void getConfig() {
        HttpHelpNoEncrypt.postOkHttp("https://api.example/app/config/configinfo", "",
                new BaseCallbackNoEncrypt(new BaseCallbackNoEncrypt.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            // Parsed only when data is non-empty, so an empty reply leaves the
                            // stored config as it was.
                            AppConfig.saveConfig(JsonParser.fromJson(baseBean.getData(), ConfigBean.class));
                        }
                    }

                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }


    public static void getPerson() {
        Map<String, Object> map = new HashMap<>();
        // The body is the JSON of an empty map, not an empty string.
        HttpHelpNoEncrypt.postOkUserHttp("https://api.example/app/config/appmenus", JsonParser.toJson(map),
                new BaseCallbackNoEncrypt(new BaseCallbackNoEncrypt.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            AppConfig.savePersonList(JsonParser.fromJsonList(baseBean.getData(), PersonBean.class));
                        }
                    }

                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }


    public static void getNoticeLists() {
        HttpHelpNoEncrypt.postOkHttp("https://api.example/app/config/GetAnnouncementList", "",
                new BaseCallbackNoEncrypt(new BaseCallbackNoEncrypt.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            AppConfig.saveNoticeList(JsonParser.fromJsonList(baseBean.getData(), NoticeBean.class));
                        }
                    }

                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }


    public static void getBanner() {
        // Unlike AppNet.getBanner, which sends an empty string, this sends the JSON of an empty
        // map.
        HttpHelpNoEncrypt.postOkUserHttp("https://api.example/app/config/banners", JsonParser.toJson(new HashMap<String, Object>()),
                new BaseCallbackNoEncrypt(new BaseCallbackNoEncrypt.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            // Stored as the raw data string, without parsing.
                            AppConfig.saveBannerList(baseBean.getData());
                        }
                    }

                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }


    public static void getUserData() {
        // User info is requested with an empty-string body.
        HttpHelpNoEncrypt.postOkUserHttp("https://api.example/app/user/info", "",
                new BaseCallbackNoEncrypt(new BaseCallbackNoEncrypt.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            // Replaces the saved user with the parsed UserBean; AppNet.getUserData
                            // writes to the same place.
                            AppConfig.saveUser(JsonParser.fromJson(baseBean.getData(), UserBean.class));
                        }
                    }

                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }


}
