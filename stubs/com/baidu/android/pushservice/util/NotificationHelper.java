// Stand-in for the push SDK's notification helper (com.baidu.android.pushservice.util).
package com.baidu.android.pushservice.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    private NotificationHelper() {
    }

    /** 1 when the app may post notifications, 0 when they are off, -1 when unknown. */
    public static int getNotificationState(Context context) {
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return nm.areNotificationsEnabled() ? 1 : 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public static void showNotification(Context context, String tag, int id, Notification notification, String content) {
        if (context == null || notification == null) {
            return;
        }
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(tag, id, notification);
        } catch (Exception e) {
        }
    }
}
