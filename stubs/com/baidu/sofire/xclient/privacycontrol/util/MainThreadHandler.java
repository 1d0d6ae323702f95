// Stand-in for the maker's privacy-control main-thread handler (com.baidu.sofire.xclient.privacycontrol.util).
package com.baidu.sofire.xclient.privacycontrol.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    private static Handler handler;

    private MainThreadHandler() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
