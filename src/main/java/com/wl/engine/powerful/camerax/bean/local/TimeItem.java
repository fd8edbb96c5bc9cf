package com.wl.engine.powerful.camerax.bean.local;

/**
 * A picked moment split into its calendar fields, as text (month zero-based, as Calendar gives it).
 */
public class TimeItem {
    private String year;
    private String month;
    private String date;
    private String hour;
    private String minute;
    private String second;

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
