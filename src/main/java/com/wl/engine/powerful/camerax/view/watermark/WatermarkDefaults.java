/*
 * Static fallbacks for watermarks: gravity -1 and a current-time flag of false, whatever watermark
 * is passed.
 */
package com.wl.engine.powerful.camerax.view.watermark;

public abstract class WatermarkDefaults {

    public static int getLayoutGravity(DraggableWatermark watermark) {
        return -1;
    }

    public static boolean getDefaultCurTime(DraggableWatermark watermark) {
        return false;
    }
}
