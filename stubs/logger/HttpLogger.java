// Stand-in for the unserved HTTP client library (written from its callers): where the request log goes (logcat).
package logger;

import android.util.Log;

public class HttpLogger {

    public void log(String message) {
        Log.d("HttpLogger", message);
    }
}
