// Stand-in for OpenCV's OpenCVLoader (org.opencv.android). The Android AAR's natives are for devices; here
// the native library comes from the served org.openpnp:opencv jar (nu.pattern.OpenCV), which carries
// Linux builds. initDebug loads it once and says whether it loaded; initAsync has no OpenCV Manager to
// ask, so it does the same and tells the callback on the main looper.
package org.opencv.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class OpenCVLoader {

    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    private static Boolean loaded;

    private OpenCVLoader() {
    }

    public static synchronized boolean initDebug() {
        if (loaded == null) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable e) {
                Log.e("OpenCVLoader", "OpenCV native library not loaded", e);
                loaded = false;
            }
        }
        return loaded;
    }

    /**
     * version and context are ignored; OpenCV passes them to the OpenCV Manager it binds.
     */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        final boolean ok = initDebug();
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onManagerConnected(ok ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED));
        return ok;
    }
}
