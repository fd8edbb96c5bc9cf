// Stand-in for OpenCV's BaseLoaderCallback (org.opencv.android; gone from OpenCV 4.9.0's AAR): when the
// native library could not be loaded it tells the user and closes the activity, as OpenCV's did.
package org.opencv.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {

    protected Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status == SUCCESS) return;
        if (!(mAppContext instanceof Activity)) return;
        final Activity activity = (Activity) mAppContext;
        // Any failure status gets the init-failure message; OpenCV words each status differently.
        new AlertDialog.Builder(activity)
                .setTitle("OpenCV error")
                .setMessage("OpenCV was not initialised correctly. Application will be shut down")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> activity.finish())
                .show();
    }

    @Override
    public void onPackageInstall(int operation, InstallCallbackInterface callback) {
        // Cancels without asking, unlike OpenCV, which shows a dialog first.
        if (callback != null) callback.cancel();
    }
}
