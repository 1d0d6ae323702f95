package component.toolkit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text and day arithmetic on millisecond timestamps, in the device's time zone.
 */
public class DateUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Text patterns for Date2String. */
    public enum DATE_PATTERN {
        pattern1("yyyy-MM-dd"),
        pattern2("yyyy-MM-dd HH:mm:ss"),
        pattern3("yyyy.MM.dd");

        public final String pattern;

        DATE_PATTERN(String pattern) {
            this.pattern = pattern;
        }
    }

    public static String Date2String(long millis, DATE_PATTERN pattern) {
        return new SimpleDateFormat(pattern.pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The date as "yyyy-MM-dd". */
    public static String getDateFormatStr(long millis) {
        return Date2String(millis, DATE_PATTERN.pattern1);
    }

    /** The time of text written in pattern, in milliseconds; 0 when it cannot be read. */
    public static Long formatDateToTime(String text, String pattern) {
        if (text == null || pattern == null) {
            return 0L;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    private static Calendar day(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static boolean isSameDate(long a, long b) {
        return day(a).getTimeInMillis() == day(b).getTimeInMillis();
    }

    public static boolean isSameDayOfMillis(long a, long b) {
        return isSameDate(a, b);
    }

    /** Calendar days from one timestamp to the other, never negative. */
    public static long daysOfBetweenTimestamps(long a, long b) {
        return Math.abs(Math.round((day(b).getTimeInMillis() - day(a).getTimeInMillis()) / (double) DAY_MILLIS));
    }

    public static int getDayWithTimeBetween(long a, long b) {
        return (int) daysOfBetweenTimestamps(a, b);
    }
}
