// Stands in for the log helper of the maker's speech SDK, which no registry serves: it writes to
// android.util.Log at or above the level set with setLogLevel (android.util.Log levels).
package com.baidu.speech.utils;

public class LogUtil {
    private static int logLevel = android.util.Log.WARN;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    private static void println(int priority, String tag, Object... msgs) {
        if (priority < logLevel) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (msgs != null) {
            for (Object msg : msgs) {
                sb.append(msg);
            }
        }
        android.util.Log.println(priority, tag == null ? "Speech" : tag, sb.toString());
    }

    /** Logs a message under a numeric tag. */
    public static void v(int tag, String msg) {
        v(String.valueOf(tag), msg);
    }

    public static void v(String tag, Object... msgs) {
        println(android.util.Log.VERBOSE, tag, msgs);
    }

    public static void d(String tag, Object... msgs) {
        println(android.util.Log.DEBUG, tag, msgs);
    }

    public static void i(String tag, Object... msgs) {
        println(android.util.Log.INFO, tag, msgs);
    }

    public static void w(String tag, Object... msgs) {
        println(android.util.Log.WARN, tag, msgs);
    }

    public static void e(String tag, Object... msgs) {
        println(android.util.Log.ERROR, tag, msgs);
    }

    public static void es(String tag, Object... msgs) {
        println(android.util.Log.ERROR, tag, msgs);
    }

    public static void f(String tag, Object... msgs) {
        println(android.util.Log.ASSERT, tag, msgs);
    }
}
