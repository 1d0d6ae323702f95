// Stand-in for China Mobile's one-tap sign-in SDK class com.cmic.sso.sdk.util.SdkLog (not served by any registry): the
// SDK's log, written to logcat.
package com.cmic.sso.sdk.util;

import android.util.Log;

public class SdkLog {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
