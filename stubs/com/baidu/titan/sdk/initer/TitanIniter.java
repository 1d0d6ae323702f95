/*
 * Plain stand-in for TitanIniter of the maker's Titan hot-fix SDK, which no registry serves. It
 * keeps the application context so that the patch paths can be found; no patch runtime starts.
 */
package com.baidu.titan.sdk.initer;

import android.content.Context;

public final class TitanIniter {
    private static Context appContext;

    private TitanIniter() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}
