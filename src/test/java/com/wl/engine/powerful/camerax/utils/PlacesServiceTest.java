/*
 * Runs TiandituGeocoder.reverseGeocode and WeatherRepository.getWeatherInfo against a StubServer
 * started for the app, and turns each callback's outcome into a string in the shared results list.
 * Every call answers asynchronously, so the test waits on the list's size before the next step and
 * compares entries by index. The weather half shows that no request goes out before AppPrefs holds
 * a location, and that the stored location changes the answer. The server's request log then
 * confirms how many requests were sent.
 */
package com.wl.engine.powerful.camerax.utils;

import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static app.viewmodel.LoginViewModelTest.waitUntil;
import static org.junit.Assert.assertEquals;

/** The reverse geocoder and the weather service, reached at the code's own URLs through the server setting. */
@RunWith(RobolectricTestRunner.class)
public class PlacesServiceTest {
    /**
     * Created fresh in start before each test and stopped in stop after it.
     */
    private StubServer server;
    /**
     * Written by the callbacks and read by the waitUntil conditions. Each call is awaited before
     * the next one starts, so an entry's index matches the order the calls were made in.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StubServer.startForApp();
        OkHttpHelp.initOkHttp();
    }

    @After
    public void stop() {
        server.stop();
        // The server setting is cleared so that a later test does not reach this stopped server
        // through it.
        System.clearProperty(StubServer.SERVER_PROPERTY);
    }

    /**
     * Each call gets its own callback. Success appends the formatted address, a space, the city
     * code and then each nearby place's title after ' | '. Failure appends 'fail ' and the error.
     * Either outcome adds one entry, which is what the size waits count.
     */
    private TiandituGeocoder.ReverseGeocodeCallback recording() {
        return new TiandituGeocoder.ReverseGeocodeCallback() {
            @Override
            public void onSuccess2(TiandituGeocoder.AddressResult result) {
                StringBuilder text = new StringBuilder(result.formattedAddress + " " + result.cityCode);
                for (com.wl.engine.powerful.camerax.bean.local.AddrItem poi : result.pois) text.append(" | ").append(poi.getTitle());
                results.add(text.toString());
            }

            @Override
            public void onFail(String error) {
                results.add("fail " + error);
            }
        };
    }

    @Test
    public void geocoderGivesNearestAddressAndNearbyPlacesAndWeatherFollowsTheFix() throws Exception {
        // The first geocode is awaited before the second starts, so the two results land at
        // indexes 0 and 1 in call order.
        TiandituGeocoder.reverseGeocode(39.9130, 116.4090, recording());
        waitUntil(() -> results.size() == 1);
        TiandituGeocoder.reverseGeocode(30.2450, 120.1500, recording());
        waitUntil(() -> results.size() == 2);
        // Entry 0 reads: address, space, city code 110101, then three place titles, each after ' |
        // '.
        assertEquals("北京市东城区王府井大街 110101 | 王府井 | 天安门 | 国家大剧院", results.get(0));
        assertEquals("浙江省杭州市西湖区龙井路1号 330106 | 西湖 | 断桥", results.get(1));

        WeatherRepository.WeatherCallback weather = new WeatherRepository.WeatherCallback() {
            @Override
            public void onGetWeather(String info) {
                results.add(info);
            }

            @Override
            public void onGetWeatherFail(String message) {
                results.add("fail " + message);
            }
        };
        // No fix yet: refused before any request.
        WeatherRepository.getInstance().getWeatherInfo("330106", weather);
        // Stores the same coordinates that were geocoded second, so the repository now has a fix
        // for the next request.
        AppPrefs.saveTempLocation(30.2450, 120.1500);
        WeatherRepository.getInstance().getWeatherInfo("330106", weather);
        // The wait for four entries covers both the refusal at index 2 and this reply at index 3.
        waitUntil(() -> results.size() == 4);
        AppPrefs.saveTempLocation(39.9130, 116.4090);
        WeatherRepository.getInstance().getWeatherInfo("110101", weather);
        waitUntil(() -> results.size() == 5);
        // The refusal text comes from the repository itself, because no request reached the server
        // for that call.
        assertEquals("fail 未获取到定位经纬度，请先完成定位", results.get(2));
        assertEquals("小雨18℃", results.get(3));
        assertEquals("晴12℃", results.get(4));
        // Four requests are two geocodes and two weather lookups. The refused call sent none.
        assertEquals(4, server.requests().size());
    }
}
