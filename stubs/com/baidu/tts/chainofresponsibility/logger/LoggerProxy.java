// Stand-in for the maker's speech synthesis SDK (com.baidu.tts.chainofresponsibility.logger), which no
// registry serves: the SDK's log calls go to android.util.Log.
package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

public final class LoggerProxy {
    private LoggerProxy() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
