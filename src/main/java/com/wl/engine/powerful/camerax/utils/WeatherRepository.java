/*
 * Supplies a short current-weather text to callers through WeatherCallback. A request is answered
 * first from a custom weather text in AppPrefs, then from a cache entry for the city younger than
 * 30 minutes, and otherwise from an HTTP call built from the stored longitude and latitude. A
 * network reply is parsed into an AmapWeather, saved under the city code and turned into the
 * display string. The shared cityCode and callback fields are written by getWeatherInfo and
 * restored under the instance lock before each reply is handled, so onSuccess and onError act for
 * the request that produced them.
 */
package com.wl.engine.powerful.camerax.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.BaseSimpleCallBack;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;

/**
 * 天气数据仓库类：统一管理天气数据的获取逻辑
 */
public class WeatherRepository implements BaseSimpleCallBack.BaseInterface {
    /**
     * Created by getInstance; the private constructor leaves that as the only way to get an
     * object.
     */
    private static WeatherRepository instance;
    /**
     * Set by every getWeatherInfo call, and again to the request's own city code before its reply
     * is handled; onSuccess reads it to pick the cache key.
     */
    private String cityCode;
    /**
     * Callback of the current getWeatherInfo call, set again to the request's own caller before
     * its reply is handled, so each caller hears its own success or failure.
     */
    private WeatherCallback callback;


    private WeatherRepository() {}

    /**
     * Maps the reply into the AmapWeather shape that the cache and buildWeatherInfo use. Status
     * and infocode take the reply code, info holds updateTime, count is fixed at "1", and ts is
     * stamped now so getWeatherInfo can age the entry. The single Lives entry reads text, temp,
     * windDir, windScale, humidity and obsTime from the now object and is tagged with the current
     * cityCode field.
     */
    private AmapWeather buildCacheWeather(JSONObject weatherObj, JSONObject nowObj) {
        Log("buildCacheWeather() 调用，qWeather：" + weatherObj.toJSONString() + "，now：" + nowObj.toJSONString());

        String updateTime = weatherObj.getString("updateTime");
        String code = weatherObj.getString("code");

        AmapWeather cache = new AmapWeather();
        cache.setStatus(code);
        cache.setCount("1");
        cache.setInfo(updateTime);
        cache.setInfocode(code);
        cache.setTs(System.currentTimeMillis());
        Log("AmapWeather 基础字段设置完成：status=" + cache.getStatus() + ", ts=" + cache.getTs());

        AmapWeather.Lives live = new AmapWeather.Lives();
        live.setAdcode(cityCode);
        live.setWeather(nowObj.getString("text"));
        live.setTemperature(nowObj.getString("temp"));
        live.setTemperatureFloat(nowObj.getString("temp"));
        live.setWinddirection(nowObj.getString("windDir"));
        live.setWindpower(nowObj.getString("windScale"));
        live.setHumidity(nowObj.getString("humidity"));
        live.setHumidityFloat(nowObj.getString("humidity"));
        live.setReporttime(nowObj.getString("obsTime"));
        Log("Lives 对象设置完成：" + JSON.toJSONString(live));

        cache.setLives(Collections.singletonList(live));

        Log("buildCacheWeather 完成，最终AmapWeather：" + JSON.toJSONString(cache));
        return cache;
    }

    /**
     * Uses only the first Lives entry and appends "℃" after description and temperature. For
     * example, "Sunny" and "25" give "Sunny25℃", and a missing description gives "25℃". A missing
     * temperature still ends in "℃", as in "Sunny℃". Returns "" when the weather object or its
     * list is null or empty, or when both fields are empty.
     */
    private String buildWeatherInfo(AmapWeather weather) {
        Log("buildWeatherInfo() 调用，入参：" + (weather != null ? JSON.toJSONString(weather) : "null"));

        String result = "";
        if (weather != null && weather.getLives() != null && weather.getLives().size() > 0) {
            AmapWeather.Lives weatherLive = weather.getLives().get(0);
            String weatherInfo = weatherLive.getWeather();
            String temperature = weatherLive.getTemperature();

            Log("解析天气描述：" + weatherInfo + "，温度：" + temperature);

            if (TextUtils.isEmpty(weatherInfo) && TextUtils.isEmpty(temperature)) {
                Log("天气描述和温度均为空，返回空字符串");
                return "";
            }

            result = (TextUtils.isEmpty(weatherInfo) ? "" : weatherInfo) + (TextUtils.isEmpty(temperature) ? "" : temperature) + "℃";
            Log("构建天气信息结果：" + result);
        } else {
            Log("weather 或 lives 为空，返回空字符串");
        }
        return result;
    }

    /**
     * A null or empty parameter becomes "". The comma joining longitude and latitude is sent
     * encoded as %2C, and if UTF-8 were unsupported the raw value would be sent instead.
     */
    private String encodeUrlParam(String param) {
        Log("encodeUrlParam() 调用，入参：" + param);

        if (TextUtils.isEmpty(param)) {
            Log("入参为空，返回空字符串");
            return "";
        }
        try {
            String encodedParam = URLEncoder.encode(param, "UTF-8");
            Log("URLEncoder编码成功，原值：" + param + "，编码后：" + encodedParam);
            return encodedParam;
        } catch (UnsupportedEncodingException e) {
            return param;
        }
    }

    /**
     * The API key from AppConfig is appended as it is, without URL encoding.
     */
    private String getApiUrl(String location) {
        String key = AppConfig.getConfig().getQweather_api_key();
        Log("getApiUrl() 调用，入参 cityCode：" + location + "-key==-" + key);

        String encodedLocation = encodeUrlParam(location);
        String url = "https://weather-api.example/v7/weather/now?location="
                + encodedLocation + "&key=" + key;

        Log("编码后的城市码：" + encodedLocation + "，生成URL：" + url);
        return url;
    }

    /**
     * The first check skips locking once the instance exists, and the second, inside the lock,
     * keeps two threads racing on the first call from both creating one.
     */
    public static WeatherRepository getInstance() {
        if (instance == null) {
            synchronized (WeatherRepository.class) {
                if (instance == null) {
                    instance = new WeatherRepository();
                }
            }
        }
        return instance;
    }

    // 日志输出已关闭
    private void Log(String msg) {}

    public synchronized void getWeatherInfo(String cityCode, WeatherCallback callback) {
        Log("getWeatherInfo() 调用，入参：cityCode=" + cityCode + ", callback=" + (callback != null));
        // onError reads these fields, so they must be set before any early return that reports a
        // failure.
        this.callback = callback;
        this.cityCode = cityCode;

        String customerWeather = AppPrefs.getCustomerWeatherInfo();
        Log("获取自定义临时天气信息：" + customerWeather);
        // The custom text takes priority only when a callback exists; with a null callback the
        // method goes on to the cache and the network.
        if (!TextUtils.isEmpty(customerWeather) && callback != null) {
            Log("自定义临时天气信息非空，直接回调：" + customerWeather);
            callback.onGetWeather(customerWeather);
            return;
        }

        // Index 0 holds longitude and index 1 latitude, each with a degree suffix. For example,
        // "116.40°E" and "39.90°N" become "116.40,39.90".
        String[] location = AppPrefs.getTempLocationLalg();
        if (location == null || location.length < 2) {
            onError(-1, "未获取到定位经纬度，请先完成定位");
            return;
        }

        String locationStr = location[0];
        String latStr = location[1];
        // 去掉经纬度中的方向符号
        String locationParam = locationStr
                .replace("°E", "")
                + "," + latStr.replace("°N", "");

        Log("原始经纬度字符串：" + locationStr + " , " + latStr);
        Log("处理后location参数：" + locationParam);



        // The cache is keyed by the caller's cityCode, not by the coordinates the request uses.
        AmapWeather cacheWeather = AppPrefs.getWeatherInfo(cityCode);
        Log("获取缓存天气信息：" + (cacheWeather != null ? JSON.toJSONString(cacheWeather) : "null"));

        if (cacheWeather != null) {
            // Math.abs makes a timestamp ahead of the clock count as age too. The limit 30 * 60 *
            // 1000 is 1,800,000 ms, so an entry saved 29 minutes ago is served and one saved 31
            // minutes ago is fetched again. With a null callback even a fresh entry leads to a
            // network request.
            long timeDiff = Math.abs(cacheWeather.getTs() - System.currentTimeMillis());
            Log("缓存天气时间差：" + timeDiff + "ms，有效期：" + 30 * 60 * 1000 + "ms");

            if (timeDiff <= 30 * 60 * 1000 && callback != null) {
                String log =buildWeatherInfo(cacheWeather);
                Log("缓存天气有效，回调缓存数据："+log );
                callback.onGetWeather(log);
                return;
            } else {
                Log("缓存天气已过期，准备发起网络请求");
            }
        } else {
            Log("缓存天气为空，准备发起网络请求");
        }

        if (TextUtils.isEmpty(locationParam)) {
            onError(-1, "天气位置参数为空");
            return;
        }

        String url = getApiUrl(locationParam);
        Log("生成天气接口请求URL：" + url);
        Log("发起OkHttp网络请求");
        // A later getWeatherInfo call may overwrite the shared fields before this reply arrives,
        // so the request's own values are captured for the reply to restore.
        final String reqCityCode = cityCode;
        final WeatherCallback reqCallback = callback;
        OkHttpHelp.getSimpleOkHttp(url, new BaseSimpleCallBack(new BaseSimpleCallBack.BaseInterface() {
            @Override
            public void onError(int code, String msg) {
                // Restoring the fields and handling the reply under the same lock that
                // getWeatherInfo holds keeps another call or reply from switching them midway.
                synchronized (WeatherRepository.this) {
                    WeatherRepository.this.cityCode = reqCityCode;
                    WeatherRepository.this.callback = reqCallback;
                    WeatherRepository.this.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                synchronized (WeatherRepository.this) {
                    WeatherRepository.this.cityCode = reqCityCode;
                    WeatherRepository.this.callback = reqCallback;
                    WeatherRepository.this.onSuccess(result);
                }
            }
        }));
    }

    /**
     * Only the message reaches the caller, and the code argument is dropped; nothing happens when
     * no callback is set.
     */
    @Override
    public void onError(int code, String msg) {
        if (callback != null) {
            Log("回调 onGetWeatherFail，错误信息：" + msg);
            callback.onGetWeatherFail(msg);
        } else {
            Log("callback 为空，不执行失败回调");
        }
    }

    /**
     * Accepts only non-empty JSON whose code is "200" and which contains a now object. Every other
     * case, and any exception while parsing or saving, goes to onError, which is passed
     * e.getMessage() and so may receive null.
     */
    @Override
    public void onSuccess(String result) {
        Log("onSuccess() 调用，接口返回数据：" + result);

        if (TextUtils.isEmpty(result)) {
            onError(-1, "天气接口返回为空");
            return;
        }

        try {
            JSONObject jsonObject = JSON.parseObject(result);
            Log("解析顶层JSON结果：" + (jsonObject != null ? jsonObject.toJSONString() : "null"));

            if (jsonObject == null) {
                onError(-1, "天气数据解析失败");
                return;
            }

            String code = jsonObject.getString("code");
            Log("接口返回码：" + code);

            if (!"200".equals(code)) {
                onError(-1, "天气接口返回异常：" + code);
                return;
            }

            JSONObject nowObj = jsonObject.getJSONObject("now");
            Log("解析now节点结果：" + (nowObj != null ? nowObj.toJSONString() : "null"));

            if (nowObj == null) {
                onError(-1, "天气实时数据为空");
                return;
            }

            AmapWeather cacheWeather = buildCacheWeather(jsonObject, nowObj);
            Log("构建缓存AmapWeather对象：" + JSON.toJSONString(cacheWeather));

            String weatherInfo = buildWeatherInfo(cacheWeather);
            Log("构建最终天气展示信息：" + weatherInfo);

            // Saved under the city code restored for this request, which starts a new 30-minute
            // window for that city before the caller is told.
            AppPrefs.saveWeatherInfo(cityCode, JSON.toJSONString(cacheWeather));
            Log("保存天气缓存到SP，cityCode：" + cityCode);

            if (callback != null) {
                Log("回调 onGetWeather，天气信息：" + weatherInfo);
                callback.onGetWeather(weatherInfo);
            } else {
                Log("callback 为空，不执行成功回调");
            }

        } catch (Exception e) {
            onError(-1, e.getMessage());
        }
    }

    /**
     * onGetWeather may receive "" when the reply has neither a description nor a temperature, and
     * onGetWeatherFail receives only the message passed to onError.
     */
    public interface WeatherCallback {
        void onGetWeather(String temperatureInfo);
        void onGetWeatherFail(String message);
    }

}
