// Stand-in for the push SDK's callback hub (com.baidu.android.pushservice.callback).
package com.baidu.android.pushservice.callback;

import android.content.Context;

public final class PushCallbacks {
    private PushCallbacks() {
    }

    public interface FinishListener {
        void onFinished();
    }

    public static int getBadgeCheckSwitch(Context context) {
        return 0;
    }

    public static boolean isBadgeReportEnabled(Context context) {
        return false;
    }

    public static void notifyFinished() {
    }
}
