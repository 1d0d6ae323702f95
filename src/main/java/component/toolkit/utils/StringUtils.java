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
}
