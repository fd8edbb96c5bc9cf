package com.wl.engine.powerful.camerax.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormatUtil {

    /**
     * 指定日期的星期
     * date：时间
     */
    public static String formatWeekday(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.SIMPLIFIED_CHINESE);
        String currentDate = sdf.format(date);
        return currentDate;
    }

    /**
     * 时间戳转换日期和时间
     * 不传格式：yyyy-MM-dd HH:mm:ss
     *
     * @param timestamp 时间戳：秒
     * @param format    格式化：如 yyyy-MM-dd HH:mm:ss
     * @return 格式化后的日期时间，时间戳为空时返回空字符串
     */
    public static String formatTimestamp(String timestamp, String format) {
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) return "";
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String dateStr = formatter.format(new Date(Long.valueOf(timestamp + "000")));
        return dateStr;
    }

}
