/*
 * Bundles a TextView with a format string and a week-style code, either WEEK_CHINESE or WEEK_ENG,
 * so the three travel together as one object.
 */
package com.wl.engine.powerful.camerax.bean.local;

import android.widget.TextView;

public class MarkTimeFormat {
    public static final int WEEK_CHINESE = 1;
    public static final int WEEK_ENG = 2;
    private String formate;
    private int isChineseOrEngWeek;
    private TextView textView;

    public MarkTimeFormat(TextView textView, String formate, int isChineseOrEngWeek) {
        this.isChineseOrEngWeek = 0;
        this.textView = textView;
        this.formate = formate;
        this.isChineseOrEngWeek = isChineseOrEngWeek;
    }

    public String getFormate() {
        return this.formate;
    }

    public TextView getTextView() {
        return this.textView;
    }

    public int getWeekType() {
        return this.isChineseOrEngWeek;
    }

    /**
     * This two-argument form leaves the week type at 0, which matches neither WEEK_CHINESE nor
     * WEEK_ENG.
     */
    public MarkTimeFormat(TextView textView, String formate) {
        this.isChineseOrEngWeek = 0;
        this.textView = textView;
        this.formate = formate;
    }
}
