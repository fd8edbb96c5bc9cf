/*
 * Tells packaged video URIs from network ones and builds the bundled guide video's URI string in
 * either of two scheme forms.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.res.RawResourceIds;
import media.PlayerDataSourceFactory;

/**
 * Where the pay-guide video comes from. The app ships one guide video (raw resource guide_video).
 */
public abstract class VideoSourceHelper {

    /**
     * True for a video packaged in the app (android.resource:// or rawresource:// URI) rather than
     * one on the network.
     */
    public static boolean isAndroidResourceUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        // The comparison is exact and case-sensitive; a URI with no scheme gives a null scheme,
        // which matches neither constant.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme) || "rawresource".equals(scheme);
    }

    public static PlayerDataSourceFactory getDataSourceFactory(Context context) {
        // Returns a new factory on every call.
        return new PlayerDataSourceFactory(context);
    }

    /**
     * The bundled guide video: as a rawresource:/// URI (ExoPlayer's raw resource form) when
     * rawResourceForm is true, else as an android.resource:// URI of this package.
     */
    public static String getDefaultVideoUrl(boolean rawResourceForm) {
        if (rawResourceForm) {
            // The three slashes leave the authority empty, so the path holds only the resource id.
            return "rawresource:///" + RawResourceIds.guide_video;
        }
        // The package name comes from AgreementLinks.getAppContext(), so that context must be set
        // before this is called.
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + AgreementLinks.getAppContext().getPackageName() + "/" + RawResourceIds.guide_video;
    }
}
