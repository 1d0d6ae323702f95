// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: records page views.
// Statistics are not collected: pages are not recorded.
package com.baidu.mobstat;

import android.app.Activity;

import org.json.JSONObject;

public final class PageTracker {
    private static PageTracker instance = new PageTracker();

    private PageTracker() {
    }

    public static synchronized PageTracker getInstance() {
        return instance;
    }

    public static synchronized void reset() {
        instance = new PageTracker();
    }

    public void track(Activity activity, boolean fromWebView) {
    }

    public void track(Activity activity, boolean fromWebView, JSONObject extra, boolean force) {
    }
}
