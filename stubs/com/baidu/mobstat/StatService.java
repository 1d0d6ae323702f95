// Stands in for com.baidu.mobstat.StatService of the maker's mobile statistics SDK (mtj), which
// no registry serves. Events are not sent anywhere.
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class StatService {
    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, int count, Map<String, String> attributes) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void autoTrace(Context context) {
    }

    public static void setAppChannel(Context context, String channel, boolean withChannel) {
    }

    public static void setOn(Context context, int flags) {
    }
}
