// Stand-in for Toaster (com.hjq:toaster), which is not served: shows each message as a real
// android.widget.Toast on the main thread, placed by the style given to init.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.WhiteToastStyle;

public final class Toaster {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static IToastStyle style = new WhiteToastStyle();
    private static boolean debugMode;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app, IToastStyle toastStyle) {
        application = app;
        if (toastStyle != null) style = toastStyle;
    }

    /** In debug mode every message is also written to the log. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void showShort(int stringId) {
        if (application == null) return;
        showShort(application.getText(stringId));
    }

    /** Replaces the toast on screen, like the library does; empty text shows nothing. */
    public static void showShort(CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)) return;
        if (debugMode) Log.d("Toaster", text.toString());
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> showShort(text));
            return;
        }
        if (current != null) current.cancel();
        current = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        // From Android 11, apps targeting it get setGravity ignored on text toasts like this, so
        // the placement may not show; Toaster places a view its style builds.
        current.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        current.show();
    }
}
