/*
 * Formats a message only while the static debugEnabled flag, set by setDebugEnabled, is true.
 */
package util2;

public final class Logger2 {

    public static boolean debugEnabled;

    public static void log(String msg, Object... args) {
        if (debugEnabled) {
            String.format(msg, args);
        }
    }

    public static void setDebugEnabled(boolean isDebug) {
        debugEnabled = isDebug;
    }

}
