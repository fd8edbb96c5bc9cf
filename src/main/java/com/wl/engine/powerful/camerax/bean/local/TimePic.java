/*
 * Ties a timestamp to an optional bitmap and an int start and end, with chainable setters. The
 * time is fixed at construction and has no setter.
 */
package com.wl.engine.powerful.camerax.bean.local;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public class TimePic {
    private Bitmap bitmap;
    private int end;
    private String picPath;
    private int start;
    private long time;

    public TimePic(long time) {
        this.time = time;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getEnd() {
        return this.end;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public int getStart() {
        return this.start;
    }

    public long getTime() {
        return this.time;
    }

    public TimePic setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public TimePic setEnd(int end) {
        this.end = end;
        return this;
    }

    public TimePic setStart(int start) {
        this.start = start;
        return this;
    }

    /**
     * Renders time, read as epoch milliseconds by java.util.Date, with the pattern yyyy-MM-dd
     * HH:mm:ss, so 0 shows as the epoch start in the device time zone; the bitmap is left out.
     */
    public String toString() {
        return "TimePic{picPath='" + this.picPath + "', time=" + TimeUtils.date2String(new Date(this.time), "yyyy-MM-dd HH:mm:ss") + ", start=" + this.start + ", end=" + this.end + '}';
    }
}
