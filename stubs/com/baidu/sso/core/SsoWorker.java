// Stands in for the worker thread of the maker's carrier sign-in SDK (com.baidu.sso), which no registry
// serves: one background thread that the SDK's broadcast work is posted to.
package com.baidu.sso.core;

import android.os.Handler;
import android.os.HandlerThread;

public final class SsoWorker {
    private static Handler handler;

    private SsoWorker() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("sso-worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
