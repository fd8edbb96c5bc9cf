/*
 * Opens Baidu Map navigation to one fixed marked point, or shows a short toast when that app is
 * not installed, while hosting a MapView. It also acts as a network callback that stores weather
 * JSON in AppPrefs after stamping it with the fetch time.
 */
package com.wl.engine.powerful.camerax.modules.activity;


import android.os.Bundle;
import android.text.TextUtils;

import app.binding.MapViewBinding;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.net.BaseSimpleCallBack;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.AppPrefs;
import com.wl.engine.powerful.camerax.utils.BaiduNavUtils;

import json.JsonParser;

public class TestActivity extends BaseActivity<MapViewBinding> implements BaseSimpleCallBack.BaseInterface {

    //标注名称
    String cityName="MMOP福州市西湖";

    //标注经度
    Double longitude =120.162979;

    //标注纬度
    Double latitude=30.276701;


    /**
     * The target is the latitude, longitude and name fields above.
     */
    private void openBaiduMap(){
        if(BaiduNavUtils.isBaiduMapInstalled()){
            BaiduNavUtils.openBaiduNavigation(this,0,0,null,latitude, longitude,cityName);
        }else{
            Toaster.showShort("尚未安装百度地图");
        }
    }

    @Override
    protected MapViewBinding getViewBing() {
        return MapViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initialView() {
        // Navigation is attempted as soon as the view is set up.
        openBaiduMap();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map after the base teardown has run.
        binding.mapView.releaseMap();
    }

    @Override
    public void onError(int code, String msg) {
        // 错误不做处理
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.pauseMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.resumeMap();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The watermark map keeps no state of its own to save.
    }

    @Override
    public void onSuccess(String json) {
        // Null or empty JSON is ignored, and a parse that returns null is skipped as well.
        if(!TextUtils.isEmpty(json)){
            AmapWeather weather = JsonParser.fromJson(json, AmapWeather.class);
            if(weather!=null){
                // The timestamp is set before serializing, so the stored JSON carries the save
                // time.
                weather.setTs(System.currentTimeMillis());
                String info = JsonParser.toJson(weather);
                // Weather is stored under the adcode of the first entry in lives; an empty lives
                // list skips the write.
                if(!weather.getLives().isEmpty()){
                    AppPrefs.saveWeatherInfo(weather.getLives().get(0).getAdcode(), info);
                }
            }
        }
    }

    @Override
    protected void initialView(Bundle bundle) {
        super.initialView(bundle);
        // The MapView lifecycle is forwarded by hand from create, resume, pause and destroy.
        binding.mapView.initMap(bundle);
    }
}
