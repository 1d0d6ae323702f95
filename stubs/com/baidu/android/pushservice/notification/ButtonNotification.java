// Stand-in for the push SDK's ButtonNotification (com.baidu.android.pushservice.notification): no custom views,
// so the system's default notification look is used.
package com.baidu.android.pushservice.notification;

import android.content.Context;

public class ButtonNotification extends BaseNotification {
    public ButtonNotification(Context context, int notificationId, String style) {
        super(context, notificationId, style);
    }
}
