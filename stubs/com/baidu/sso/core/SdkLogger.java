// Stands in for the logger of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves.
package com.baidu.sso.core;

import android.util.Log;

public final class SdkLogger {
    private static final String TAG = "SsoSdk";
    private static volatile boolean enabled;

    private SdkLogger() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void i(String msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void log(String msg) {
        i(msg);
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void logError() {
        error("error");
    }

    public static void logFailure() {
        error("failure");
    }
}
