package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

/**
 * Process-wide WebView settings, applied before a page's web view is used: contents debugging
 * follows the app's debuggable flag.
 */
public final class WebViewSettingsHelper {
    private static volatile boolean applied;

    private WebViewSettingsHelper() {
    }

    public static void setup(Context context) {
        if (applied || context == null) {
            return;
        }
        applied = true;
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        try {
            WebView.setWebContentsDebuggingEnabled(debuggable);
        } catch (Throwable ignored) {
            // No WebView provider on this device.
        }
    }

    public static void apply(Context context) {
        setup(context);
    }
}
