/*
 * Fetches startup data from the backend and stores it in AppConfig. Each method posts to one
 * endpoint through OkHttpHelp with a BaseCallback. On success it checks that the reply's data
 * string is not empty, parses it with JsonParser where a type is known, and saves it. Errors and
 * empty data are dropped without any signal, so AppConfig keeps whatever it held before. The two
 * OnLoad overloads call loadEnd only after a save, so callers waiting on them hear nothing on
 * failure.
 */
package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.bean.NoticeBean;
import com.wl.engine.powerful.camerax.bean.PersonBean;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.utils.ValueUtils;

import java.util.HashMap;
import java.util.Map;

import json.JsonParser;

public class AppNet {

    public static final String TAG = "AppNet";


    public static void getConfig() {
        OkHttpHelp.postOkHttp("https://api.example/app/config/configinfo", "",
                new BaseCallback(new BaseCallback.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            // The empty check keeps an empty reply from being parsed and saved
                            // over the stored config.
                            AppConfig.saveConfig(JsonParser.fromJson(baseBean.getData(), ConfigBean.class));
                        }
                    }

                    // Failures are ignored; the caller isn't told.
                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }


    public static void getPerson() {
        // An empty map, so the body is its JSON form rather than the empty string the other calls
        // here send.
        Map<String, Object> map = new HashMap<>();
        OkHttpHelp.postOkUserHttp("https://api.example/app/config/appmenus", JsonParser.toJson(map),
                new BaseCallback(new BaseCallback.BaseInterface() {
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
        OkHttpHelp.postOkHttp("https://api.example/app/config/GetAnnouncementList", "",
                new BaseCallback(new BaseCallback.BaseInterface() {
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
        OkHttpHelp.postOkUserHttp("https://api.example/app/config/banners", "",
                new BaseCallback(new BaseCallback.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            // Saved as the raw data string, unparsed, unlike the other calls.
                            AppConfig.saveBannerList(baseBean.getData());
                        }
                    }

                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }


    public static void getUserData() {
        OkHttpHelp.postOkUserHttp("https://api.example/app/user/info", "",
                new BaseCallback(new BaseCallback.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            AppConfig.saveUser(JsonParser.fromJson(baseBean.getData(), UserBean.class));
                        }
                    }

                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }


    public static void getConfig(OnLoad onLoad) {
        // Unlike getConfig(), this one goes through postOkUserHttpForJson.
        OkHttpHelp.postOkUserHttpForJson("https://api.example/app/config/configinfo", "",
                new BaseCallback(new BaseCallback.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            // Must run first: the lines after read the config back through
                            // AppConfig.getConfig(), expecting the object just saved.
                            AppConfig.saveConfig(JsonParser.fromJson(baseBean.getData(), ConfigBean.class));
                            // wechat.WxConfig.appId is overwritten only when the config's
                            // getWechatId value is non-empty; otherwise it keeps its previous
                            // value.
                            if(!TextUtils.isEmpty(AppConfig.getConfig().getWechatId())) {
                                wechat.WxConfig.appId = AppConfig.getConfig().getWechatId();
                            }
                            AppConfig.getConfig().getAdChannel();
                            // Reached only on success with non-empty data; onError is empty, so
                            // after a failed request loadEnd never runs.
                            onLoad.loadEnd();
                        }
                    }

                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }

    /**
     * Callback for the two overloads; loadEnd fires after the fetched data has been saved to
     * AppConfig.
     */
    public interface OnLoad {
        void loadEnd();

    }

    public static void getUserData(OnLoad onLoad) {
        OkHttpHelp.postOkUserHttp("https://api.example/app/user/info", "",
                new BaseCallback(new BaseCallback.BaseInterface() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (ValueUtils.isNotEmpty(baseBean.getData())) {
                            AppConfig.saveUser(JsonParser.fromJson(baseBean.getData(), UserBean.class));
                            // Runs after saveUser, so loadEnd can read the new user from
                            // AppConfig.
                            onLoad.loadEnd();
                        }
                    }

                    @Override
                    public void onError(int error, String message) {
                    }
                }));
    }
}
