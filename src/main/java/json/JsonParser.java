/*
 * Holds no state; each static method hands its text or object straight to fastjson's JSON class
 * and returns the result.
 */
package json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;

import java.util.List;

/**
 * The app's one JSON helper, over fastjson. Beans are read into their fields, setters or not; a
 * String field receives the JSON text of a nested object or array.
 */
public class JsonParser {

    public static <T> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type, Feature.SupportNonPublicField);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        // The anonymous TypeReference captures List<T>, and the type argument fills in T, so
        // elements come back as that class instead of plain JSONObjects.
        return JSON.parseObject(json, new TypeReference<List<T>>(type) {}.getType(), Feature.SupportNonPublicField);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /** A JSON object text as a map-like object (getString, getIntValue, getJSONObject ...). */
    public static JSONObject parseJson(String json) {
        return JSON.parseObject(json);
    }
}
