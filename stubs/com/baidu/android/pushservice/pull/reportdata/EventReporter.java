// Stand-in for the push SDK's event reporter (com.baidu.android.pushservice.pull.reportdata).
// Nothing is sent to the push server: reporting is off.
package com.baidu.android.pushservice.pull.reportdata;

import android.content.Context;

public final class EventReporter {
    private EventReporter() {
    }

    public static boolean isReportEnabled(Context context, String event) {
        return false;
    }

    public static void report(Context context, EventData data) {
    }
}
