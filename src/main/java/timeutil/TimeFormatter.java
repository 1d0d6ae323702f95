package timeutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for the reader's header and compares them by minute.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** Whether both times fall in the same minute of the clock. */
    public static boolean isSameMinute(long first, long second) {
        return first / 60000L == second / 60000L;
    }
}
