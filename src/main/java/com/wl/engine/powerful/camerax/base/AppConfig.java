/*
 * Static accessors that persist app data. Most of them store whole objects by key through
 * PrefsCache opened under the SETTING name. The banner list is the exception: it is kept as a raw
 * JSON string in the default SPUtils store and parsed only when read. Several getters return a
 * fresh default when nothing is stored: a TokenBean with am set to 2, an empty list or a new
 * ConfigBean. The device id is generated on first request and saved, so later calls return the
 * same string.
 */
package com.wl.engine.powerful.camerax.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.wl.engine.powerful.camerax.bean.BannerBean;
import com.wl.engine.powerful.camerax.bean.BannerResp;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.bean.NoticeBean;
import com.wl.engine.powerful.camerax.bean.PersonBean;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.utils.PrefsCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import json.JsonParser;

/**
 * 存储本地配置数据
 */

public class AppConfig {

    /**
     * The store name passed to every PrefsCache.open call in this class.
     */
    private static final String SETTING = "SETTING";

    /**
     * Storage keys. The stored key is each constant's string value, not the field name; for
     * example, ADDRESS is saved under "CITY".
     */
    private static class Information {
        private static final String USER_DATA = "USER_DATA";//用户信息
        private static final String USER_COIN_DATA = "USER_COIN_DATA";//用户金币信息
        private static final String TASK_USER_DATA = "TASK_USER_DATA";//任务用户信息
        private static final String USER_TYPE = "USER_TYPE";
        private static final String TOKEN_DATA = "TOKEN_DATA";//token
        private static final String TASK_TOKEN_DATA = "TASK_TOKEN_DATA";//任务用户token
        private static final String DEVICE_DATA = "DEVICE_DATA";
        private static final String MODULE_DATA = "MODULE_DATA";
        private static final String PERSON_LIST = "PERSON_LIST";
        private static final String MODULE_CK = "MODULE_CK";
        private static final String ADS_BEAN = "ADS_BEAN";
        private static final String CLEAR_GAME = "CLEAR_GAME";
        private static final String POINT_BEAN = "POINT_BEAN";
        private static final String BACKGROUND_MUSIC = "BACKGROUND_MUSIC";//背景音乐
        private static final String E_MAGIC_TIP = "E_MAGIC_TIP";
        private static final String ADDRESS = "CITY";//位置
        private static final String ADDRESS_CK = "CITY_NEW_CK";//位置
        private static final String LIVE = "LIVE";
        private static final String USE_WIFI = "USE_WIFI";//联网
        private static final String COUNT_DOWN = "COUNT_DOWN";//计时
        private static final String CONFIG = "CONFIG";//配置文件
        private static final String SIGN_IN = "SIGN_IN";//签到
        private static final String NEW_VERSION = "NEW_VERSION";//是否有新版本
        private static final String NUMBER = "NUMBER";
        private static final String FRIEND_LIST = "FRIEND_LIST";//好友列表
        private static final String NET_TEST_IP_KEY = "net_test_ip_key";
        private static final String NOTICE_LIST = "NOTICE_LIST";
        private static final String BANNER_LIST = "BANNER_LIST";
        private static final String LAST_UPDATE = "LAST_UPDATE";
        private static final String IMEI = "IMEI";
        private static final String MAGIC_TIP = "MAGIC_TIP";
        private static final String IS_HAS_TIP = "IS_HAS_TIP";
        private static final String SEND_TIP = "SEND_TIP";
        private static final String JARRING = "JARRING";
        private static final String USER_BEHAVIOR = "USER_BEHAVIOR";//用户行为数据
        private static final String UPDATE = "UPDATE";
        private static final String PROBLEM = "PROBLEM";
        private static final String SOUND = "SOUND";
        private static final String SHARE = "SHARE";
        private static final String GAME_WIFI = "GAME_WIFI";
        private static final String LOCATION = "LOCATION";
        private static final String NEW_MESSAGE = "NEW_MESSAGE";
        private static final String SYS_LIST = "SYS_LIST";
        private static final String REPORT_STATUS = "REPORT_STATUS";
    }

    public static UserBean getUser() {
        // No default is applied here, so whatever getObject yields for a missing key is returned
        // as is. getToken and getConfig, by contrast, replace null.
        return (UserBean) PrefsCache.open(SETTING).getObject(Information.USER_DATA);
    }

    public static void saveUser(UserBean user) {
        //缓存用户数据
        PrefsCache.open(SETTING).putObject(Information.USER_DATA, user);
    }

    public static TokenBean getToken() {
        TokenBean tokenBean = (TokenBean) PrefsCache.open(SETTING).getObject(Information.TOKEN_DATA);
        if (tokenBean == null){
            tokenBean = new TokenBean();
            // The default token is not saved. Each call builds a new one until saveToken stores a
            // real token.
            tokenBean.setAm(2);
        }
        return tokenBean;
    }

    public static void saveToken(TokenBean token) {
        PrefsCache.open(SETTING).putObject(Information.TOKEN_DATA, token);
    }

    public static List<PersonBean> getPersonList() {
        // The cast is unchecked. A null result becomes an empty list, but that list is not saved.
        List<PersonBean> personBeans = (List<PersonBean>) PrefsCache.open(SETTING).getObject(Information.PERSON_LIST);
        if (personBeans == null) personBeans = new ArrayList<>();
        return personBeans;
    }

    public static void savePersonList(List<PersonBean> list) {
        PrefsCache.open(SETTING).putObject(Information.PERSON_LIST, list);
    }

    @NonNull
    public static List<BannerBean> getBannerList() {
        // Read from the default SPUtils store, which is separate from the SETTING PrefsCache used
        // by the other accessors.
        String bannerStr = SPUtils.getInstance().getString(Information.BANNER_LIST);
        List<BannerBean> bannerBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(bannerStr)) {
            // If the JSON fails to parse, the exception is swallowed and the result is an empty
            // list. A parsed response with a null list is also turned into an empty list below.
            try {
                BannerResp bannerResp = (BannerResp) JsonParser.fromJson(bannerStr, BannerResp.class);
                bannerBeans = bannerResp.getList();
            } catch (Exception e) {

            }
        }
        if (bannerBeans == null) bannerBeans = new ArrayList<>();
        return bannerBeans;
    }

    public static void saveBannerList(String banner) {
        // The string is stored without parsing, so bad JSON only shows up later as an empty list
        // from getBannerList.
        SPUtils.getInstance().put(Information.BANNER_LIST, banner);
    }

    public static void saveConfig(ConfigBean config){
        PrefsCache.open(SETTING).putObject(Information.CONFIG, config);
    }

    public static ConfigBean getConfig(){
        ConfigBean config = (ConfigBean) PrefsCache.open(SETTING).getObject(Information.CONFIG);
        if (config == null){
            config = new ConfigBean();
        }
        return config;
    }

    public static void saveNetTestRes(String ip, long time) {
        PrefsCache.open(SETTING).putLong(Information.NET_TEST_IP_KEY + ip, time);
    }

    public static long getNetTestRes(String ip) {
        return PrefsCache.open(SETTING).getLong(Information.NET_TEST_IP_KEY + ip);
    }

    public static List<NoticeBean> getNoticeList(){
        List<NoticeBean> list = (List<NoticeBean>) PrefsCache.open(SETTING).getObject(Information.NOTICE_LIST);
        if (list == null){
            list = new ArrayList<>();
        }
        return list;
    }

    public static void saveNoticeList(List<NoticeBean> list){
        // Sorts the caller's list in place, newest id first by numeric value. For ids "2", "10"
        // and "5", the order becomes 10, 5, 2. An id that is not numeric makes Integer.valueOf
        // throw, and then nothing is saved.
        Collections.sort(list, new Comparator<NoticeBean>() {
            @Override
            public int compare(NoticeBean noticeBean, NoticeBean t1) {
                Integer i1=Integer.valueOf(noticeBean.getId());
                Integer i2=Integer.valueOf(t1.getId());
                return -i1.compareTo(i2);
            }
        });
        PrefsCache.open(SETTING).putObject(Information.NOTICE_LIST, list);
    }

    public static String getImei(){
        String imei = PrefsCache.open(SETTING).getString(Information.IMEI);
        // On first use, the id is the current millisecond time followed by a random number from 0
        // to 9999, with no padding. For example, time 123456 and random 42 give "12345642", so the
        // length varies. The id is saved so later calls return it unchanged.
        if (TextUtils.isEmpty(imei)) {
            String time = String.valueOf(System.currentTimeMillis());
            int grade = new Random().nextInt(10000);
            String str = String.valueOf(grade);
            imei = time + str;
            PrefsCache.open(SETTING).putString(Information.IMEI,imei);
        }
        return imei;
    }

    public static String getRealImei(){
        // Unlike getImei, this never creates an id. It returns "" when none has been stored.
        return PrefsCache.open(SETTING).getStringOr(Information.IMEI,"");
    }

}
