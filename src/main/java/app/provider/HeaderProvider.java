/*
 * Builds a fresh header map on every call from a fixed API version and the current package name.
 */
package app.provider;

import com.wl.engine.powerful.camerax.utils.AppDataInfoHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The headers every request to the app's backend carries: the API version and the package name.
 */
public class HeaderProvider {

    public Map<String, String> getHeaders() {
        // LinkedHashMap keeps vapi ahead of pkg when the map is iterated.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("vapi", "1");
        String pkg = AppDataInfoHolder.getAppDataInfo().AppPackageName;
        // A null package name drops the pkg header instead of sending an empty value.
        if (pkg != null) {
            headers.put("pkg", pkg);
        }
        return headers;
    }
}
