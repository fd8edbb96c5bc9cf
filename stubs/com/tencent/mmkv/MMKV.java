// Stand-in for MMKV (com.tencent:mmkv). The library is served, but its native library is built for Android
// devices and does not load on the JVM. The app only calls initialize, which sets up MMKV's storage
// directory (files/mmkv) and returns its path, as the library does.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public final class MMKV {

    private MMKV() {
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.isDirectory()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
