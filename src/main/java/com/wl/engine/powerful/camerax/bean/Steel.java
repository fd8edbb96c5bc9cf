/*
 * Holds an int iPipes together with a source bitmap and a target bitmap, as public fields that are
 * also reachable through getters and setters.
 */
package com.wl.engine.powerful.camerax.bean;

import android.graphics.Bitmap;

//钢筋数目
public class Steel {
    public int iPipes;
    /**
     * Only bitmap references are stored; this class never copies or recycles them, so releasing
     * them is left to whoever owns them.
     */
    public Bitmap srcBitmap;
    public Bitmap targetBitmap;

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public Bitmap getTargetBitmap() {
        return targetBitmap;
    }

    public int getiPipes() {
        return iPipes;
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
    }

    public void setTargetBitmap(Bitmap targetBitmap) {
        this.targetBitmap = targetBitmap;
    }

    public void setiPipes(int iPipes) {
        this.iPipes = iPipes;
    }
}
