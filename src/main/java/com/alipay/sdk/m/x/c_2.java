package com.alipay.sdk.m.x;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Base frame that holds the hosting activity and a mode string compared against "v1". Subclasses
 * supply the abstract behaviour.
 */
public abstract class c_2 extends FrameLayout {
    public static final String c = "v1";
    public static final String d = "v2";
    public Activity a;
    public String b;

    public abstract void a(String str);

    public abstract boolean b();

    public abstract void c();

    /** Resumes the timers of the given web view, ignoring any failure. */
    public static void a(WebView webview) {
        if (webview != null) {
            try {
                webview.resumeTimers();
            } catch (Throwable ignored) {
            }
        }
    }

    public c_2(Activity activity, String version) {
        super(activity);
        this.a = activity;
        this.b = version;
    }

    /** Whether this frame runs in the "v1" mode. */
    public boolean a() {
        return "v1".equals(this.b);
    }

    /** Stores the cookies for the url and syncs the cookie store. */
    public void a(String url, String cookies) {
        // Null or empty cookies skip the sync entirely. createInstance must run before
        // CookieSyncManager.getInstance(), which throws if no instance exists yet.
        if (!TextUtils.isEmpty(cookies)) {
            CookieSyncManager syncManager = CookieSyncManager.createInstance(a.getApplicationContext());
            syncManager.sync();
            CookieManager.getInstance().setCookie(url, cookies);
            CookieSyncManager.getInstance().sync();
        }
    }
}
