/*
 * Static logging-style helpers keyed by a tag and a message; the debug, info, verbose and warning
 * variants act only while DEBUG_ENABLE is true, and both error variants run whatever that flag
 * holds.
 */
package com.baidu.idl.util;

import android.util.Log;

public class StuLogEx {
    public static final String TAG = "IDL";
    /**
     * Read once, when the class loads, from the platform's loggable setting for the "stu" tag;
     * being public and non-final, callers can overwrite it later.
     */
    public static boolean DEBUG_ENABLE = Log.isLoggable("stu", Log.DEBUG);

    // The message is only assembled; nothing is written to the log.
    public static void e(String tag, String info) {
        new StringBuilder().append(tag).append(info);
    }

    public static void e(String tag, String info, Throwable tr) {
        new StringBuilder().append(tag).append(info);
    }

    /**
     * With DEBUG_ENABLE false this returns at once, so the tag and message are never touched.
     */
    public static void d(String tag, String info) {
        if (DEBUG_ENABLE) {
            new StringBuilder().append(tag).append(info);
        }
    }

    public static void i(String tag, String info) {
        if (DEBUG_ENABLE) {
            new StringBuilder().append(tag).append(info);
        }
    }

    public static void v(String tag, String info) {
        if (DEBUG_ENABLE) {
            new StringBuilder().append(tag).append(info);
        }
    }

    public static void w(String tag, String info) {
        if (DEBUG_ENABLE) {
            new StringBuilder().append(tag).append(info);
        }
    }
}
