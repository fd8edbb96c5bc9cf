/*
 * getDaysFromNow moves both dates to local noon with noonOfDay, divides their difference by a
 * day's milliseconds and rounds the result.
 */
package com.wl.engine.powerful.camerax.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Whole calendar days between today and a date: 0 for today, 1 for tomorrow, -1 for yesterday,
 * whatever the time of day of either.
 */
public abstract class DateDiffUtils {

    public static int getDaysFromNow(Date date) {
        // E.g. now is 23:50 today and the date is tomorrow at 00:30. The noons are 86,400,000 ms
        // apart, giving 1.0 and so 1. Across a 23-hour day, 82,800,000 / 86,400,000 ≈ 0.958 still
        // rounds to 1.
        return (int) Math.round((noonOfDay(date) - noonOfDay(new Date())) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * Local noon of the date's day; with rounding, a daylight-saving shift of an hour between the
     * two days cannot change the count.
     */
    private static long noonOfDay(Date date) {
        // Uses the device's default time zone, so "today" is the local calendar day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
