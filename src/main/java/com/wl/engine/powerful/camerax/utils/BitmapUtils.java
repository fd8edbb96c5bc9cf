/*
 * A single static helper compresses a bitmap into a cache file named by the current time and
 * returns the file's absolute path.
 */
package com.wl.engine.powerful.camerax.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files for code that takes a path (e.g. the video overlay filter).
 */
public abstract class BitmapUtils {

    /**
     * Saves the bitmap as a new file in the app's cache directory and returns its path, or null
     * when it cannot be written. png keeps transparency (PNG); otherwise a JPEG at quality 100.
     */
    public static String saveToTempFile(Bitmap bitmap, boolean png) {
        if (bitmap == null) {
            return null;
        }
        File dir = AgreementLinks.getAppContext().getCacheDir();
        // The extension follows the chosen format: .png or .jpg.
        File file = new File(dir, "tmp_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        // try-with-resources closes the stream whether writing succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value only affects JPEG.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
