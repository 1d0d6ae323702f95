// Stands in for the click helpers of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils;

import android.os.SystemClock;
import android.view.View;

public class ClickUtils {
    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    /** True when the same view was clicked again within the interval (milliseconds). */
    public static synchronized boolean isFastDoubleClick(View view, long interval) {
        long now = SystemClock.elapsedRealtime();
        int id = view == null ? View.NO_ID : view.getId();
        boolean fast = id == lastViewId && now - lastClickTime < interval;
        lastClickTime = now;
        lastViewId = id;
        return fast;
    }
}
