// Stand-in for the MSA device-id SDK's (com.bun.miitmdid, device-id service, not served) entry. There is
// no id service on this host: a certificate is taken if it has text, and InitSdk answers "device not
// supported" (the SDK's code 1008612) without calling the listener, as the SDK does for that code.
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    public static final int SDK_VERSION_CODE = 20250110;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return !TextUtils.isEmpty(cert);
    }

    public static void setGlobalTimeout(long millis) {
    }

    public static int InitSdk(Context context, boolean debug, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
