// Stand-in for the push SDK's report data manager (com.baidu.android.pushservice.pull.reportdata).
// Nothing is sent to the push server: reporting is off.
package com.baidu.android.pushservice.pull.reportdata;

import android.content.Context;

public final class ReportDataManager {
    private ReportDataManager() {
    }

    public static boolean isEventEnabled(Context context, String event) {
        return false;
    }

    public static void reportEvent(Context context, EventData data) {
    }
}
