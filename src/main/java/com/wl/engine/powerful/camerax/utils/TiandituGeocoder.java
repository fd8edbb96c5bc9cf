/*
 * Builds a reverse-geocoding GET request from a latitude and longitude, sends it through
 * OkHttpHelp, parses the JSON reply into an AddressResult and ends each path in one callback call.
 * A Handler on the main looper is created per call, and every outcome is posted through it, so
 * callbacks may touch views. Parsing runs on whatever thread BaseSimpleCallBack uses for
 * onSuccess; only the final dispatch moves to the main thread.
 */
package com.wl.engine.powerful.camerax.utils;

import android.os.Handler;
import android.os.Looper;

import com.wl.engine.powerful.camerax.base.net.BaseSimpleCallBack;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;

import com.wl.engine.powerful.camerax.bean.local.AddrItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reverse geocoding (coordinates to a street address) through the Tianditu geocoder API:
 * GET geocoder?postStr={"lon":..,"lat":..,"ver":1}&type=geocode, answered with
 * {"status":"0","msg":"ok","result":{"formatted_address":"...","addressComponent":{"city_code":"..."},
 * "pois":[{"name","address"}, nearest first]}}. Results come on the main thread.
 */
public class TiandituGeocoder {
    private static final String GEOCODER_URL = "https://map-api.example/geocoder";

    public interface ReverseGeocodeCallback {
        /**
         * onFail's message may be null, for example from a JSONException that has no message.
         */
        void onSuccess2(AddressResult result);

        void onFail(String error);
    }

    /**
     * The part of the geocoder's answer that the app shows.
     */
    public static class AddressResult {
        /**
         * Filled only on a "0" status; optString gives "" for a missing formatted_address.
         */
        public String formattedAddress;
        public String cityCode;
        public List<AddrItem> pois = new ArrayList<>();
    }

    public static void reverseGeocode(double lat, double lng, ReverseGeocodeCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The JSON is concatenated with lon first, and doubles print in Java's default form: lng
        // 116.4 and lat 39.9 give {"lon":116.4,"lat":39.9,"ver":1}.
        String postStr = "{\"lon\":" + lng + ",\"lat\":" + lat + ",\"ver\":1}";
        String url;
        try {
            // Encoding keeps the braces, quotes and commas of the JSON from breaking the query
            // string.
            url = GEOCODER_URL + "?postStr=" + URLEncoder.encode(postStr, "UTF-8") + "&type=geocode";
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always present, but this branch still reports on the main thread and
            // returns before any request is sent.
            mainHandler.post(() -> callback.onFail(e.getMessage()));
            return;
        }
        OkHttpHelp.getSimpleOkHttp(url, new BaseSimpleCallBack(new BaseSimpleCallBack.BaseInterface() {
            @Override
            public void onSuccess(String jsonString) {
                AddressResult result = null;
                String error = null;
                try {
                    JSONObject root = new JSONObject(jsonString);
                    String status = root.optString("status");
                    // Success needs status to be exactly the string "0" and result to be an
                    // object; a missing status (optString gives "") goes to the error branch.
                    if ("0".equals(status) && root.optJSONObject("result") != null) {
                        result = new AddressResult();
                        JSONObject found = root.getJSONObject("result");
                        result.formattedAddress = found.optString("formatted_address");
                        JSONObject component = found.optJSONObject("addressComponent");
                        // A missing addressComponent leaves cityCode null, while a missing
                        // city_code inside it gives "".
                        result.cityCode = component == null ? null : component.optString("city_code");
                        JSONArray pois = found.optJSONArray("pois");
                        // The null check in the condition treats a missing pois array as empty;
                        // entries keep the server's order.
                        for (int i = 0; pois != null && i < pois.length(); i++) {
                            result.pois.add(new AddrItem(pois.getJSONObject(i).optString("name"), pois.getJSONObject(i).optString("address")));
                        }
                    } else {
                        // For example, status "1" gives "geocoder status 1: " followed by the
                        // reply's msg text.
                        error = "geocoder status " + status + ": " + root.optString("msg");
                    }
                } catch (JSONException e) {
                    error = e.getMessage();
                }
                // The lambda below needs effectively final values, and result and error are
                // reassigned, so they are copied first.
                AddressResult address = result;
                String message = error;
                // A non-null address wins; otherwise onFail gets the message.
                mainHandler.post(() -> {
                    if (address != null) {
                        callback.onSuccess2(address);
                    } else {
                        callback.onFail(message);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // The errorCode is dropped, and only the message reaches the caller.
                mainHandler.post(() -> callback.onFail(errorMessage));
            }
        }));
    }
}
