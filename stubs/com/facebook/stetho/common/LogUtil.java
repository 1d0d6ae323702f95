// Stand-in for Stetho's debug logger (not served by a registry): writes to the Android log.
package com.facebook.stetho.common;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "stetho";

    private LogUtil() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
