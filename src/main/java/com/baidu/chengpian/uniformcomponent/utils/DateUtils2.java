package com.baidu.chengpian.uniformcomponent.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the lists show them. Times arrive as text holding a Unix time in seconds, or in
 * milliseconds when the number has 13 or more digits; text that is no such number gives null.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    /** The time in milliseconds, or -1 when the text holds no positive number. */
    private static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        long value;
        try {
            value = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
        if (value <= 0) {
            return -1;
        }
        return time.trim().length() >= 13 ? value : value * 1000L;
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The time in seconds that the text holds, or 0 when it holds none. */
    public static long parseTime(String time) {
        long millis = toMillis(time);
        return millis < 0 ? 0 : millis / 1000L;
    }

    /** "yyyy-MM-dd", or null. */
    public static String formatDate(String time) {
        long millis = toMillis(time);
        return millis < 0 ? null : format(millis, "yyyy-MM-dd");
    }

    /**
     * "HH:mm" for today, "昨天 HH:mm" for yesterday, "MM-dd" earlier this year and "yyyy-MM-dd"
     * before that; null for no time.
     */
    public static String formatTime(String time) {
        long millis = toMillis(time);
        if (millis < 0) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (isSameDay(millis, now)) {
            return format(millis, "HH:mm");
        }
        if (isSameDay(millis, now - 24L * 60 * 60 * 1000)) {
            return "昨天 " + format(millis, "HH:mm");
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return format(millis, "MM-dd");
        }
        return format(millis, "yyyy-MM-dd");
    }

    /** "刚刚" within a minute, "N分钟前" within an hour, "N小时前" within a day, else as formatTime. */
    public static String formatShowTime(String time) {
        long millis = toMillis(time);
        if (millis < 0) {
            return null;
        }
        long diff = System.currentTimeMillis() - millis;
        if (diff >= 0 && diff < 60L * 1000) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60L * 60 * 1000) {
            return diff / (60L * 1000) + "分钟前";
        }
        if (diff >= 0 && diff < 24L * 60 * 60 * 1000) {
            return diff / (60L * 60 * 1000) + "小时前";
        }
        return formatTime(time);
    }

    /** Whether two times in milliseconds fall on the same day of the local calendar. */
    public static boolean isSameDay(long first, long second) {
        return TimeUtils.isSameDay(first, second);
    }
}
