// Stand-in for the push SDK's lightweight notification data (com.baidu.android.pushservice.notification.lw).
package com.baidu.android.pushservice.notification.lw;

public class LwNotificationInfo {
}
