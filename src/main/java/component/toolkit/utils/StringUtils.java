package component.toolkit.utils;

/**
 * String checks for the toolkit.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, the empty string and strings made only of whitespace. */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** A byte count as text with one decimal in B, K, M or G, e.g. 1536 gives "1.5K". */
    public static String bookSize2String(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"K", "M", "G"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.getDefault(), "%.1f%s", value, units[unit]);
    }
}
