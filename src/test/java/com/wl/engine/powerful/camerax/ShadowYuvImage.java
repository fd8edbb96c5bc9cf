/*
 * Encodes an NV21 frame to JPEG for YuvImage's native compress call. Each pixel is converted to
 * RGB, and the resulting Bitmap is compressed at the requested quality.
 */
package com.wl.engine.powerful.camerax;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;

/**
 * The host's part of YuvImage (robolectric.properties registers it): Robolectric has no native JPEG
 * encoder for camera frames, so an NV21 frame is turned into pixels here and compressed as a Bitmap.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {

    @Implementation
    protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
            int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each pixel has its own Y. Each 2x2 block shares one V,U pair at row y/2 and
                // column x/2 of the chroma plane, with V first as NV21 stores it.
                int luma = (yuv[offsets[0] + y * strides[0] + x] & 0xFF) - 16;
                int chroma = offsets[1] + (y / 2) * strides[1] + (x / 2) * 2;
                int v = (yuv[chroma] & 0xFF) - 128, u = (yuv[chroma + 1] & 0xFF) - 128;
                // Reverses the video-range conversion. For example, Y 235 with neutral chroma
                // gives 1.164*219 = 254.9, which rounds to 255, so the pixel is white.
                pixels[y * width + x] = Color.rgb(clamp(1.164f * luma + 1.596f * v),
                        clamp(1.164f * luma - 0.813f * v - 0.391f * u), clamp(1.164f * luma + 2.018f * u));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
