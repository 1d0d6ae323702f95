package com.baidu.chengpian.uniformcomponent.utils;

import android.util.Log;

/**
 * The app's log helper: every call writes one line to android.util.Log. Calls with one argument use
 * the default tag; null messages are written as "null".
 */
public class LogUtils2 {
    public static final String TAG = "WenkuLog";

    private static void println(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        println(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void debugTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String msg) {
        d(msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void LOGD(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        d(tag, msg);
    }

    public static void logTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void logMessage(String msg) {
        d(msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void printLog(String msg) {
        d(msg);
    }

    public static void printTagged(String tag, String msg) {
        d(tag, msg);
    }

    public static void printTagLog(String tag, String msg) {
        d(tag, msg);
    }

    /** Writes the message with the current stack trace. */
    public static void trace(String msg) {
        println(Log.DEBUG, TAG, msg + '\n' + Log.getStackTraceString(new Throwable()));
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        println(Log.INFO, TAG, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void warn(String msg) {
        println(Log.WARN, TAG, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String msg) {
        println(Log.ERROR, TAG, msg);
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void logError(String msg) {
        e(msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void exception(String tag, String msg) {
        error(tag, msg);
    }
}
