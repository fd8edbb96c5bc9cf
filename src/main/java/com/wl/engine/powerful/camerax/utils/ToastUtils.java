/*
 * Static wrappers forward to Toaster.showShort, and the private constructor blocks instances.
 */
package com.wl.engine.powerful.camerax.utils;

import com.hjq.toast.Toaster;

/**
 * Short toasts, by string resource or by text.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showRes(int stringId) {
        Toaster.showShort(stringId);
    }

    public static void show(String text) {
        Toaster.showShort(text);
    }
}
