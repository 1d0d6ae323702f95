// Stand-in for the push SDK's styled notification base (com.baidu.android.pushservice.notification).
package com.baidu.android.pushservice.notification;

import android.content.Context;
import android.widget.RemoteViews;

public abstract class BaseNotification {
    /** The context the notification is built in. */
    public Context routeTag;
    /** The style JSON sent with the message. */
    public String chatInputStyle;
    /** The package whose layouts the remote views use. */
    public String layoutContext;
    public int notificationId;
    public String appName;
    public String title;
    public String content;
    public int headerColor = Integer.MIN_VALUE;
    public int contentColor = Integer.MIN_VALUE;
    public boolean showHeader = true;
    public boolean showPadding = true;

    public BaseNotification(Context routeTag, int notificationId, String chatInputStyle) {
        this.routeTag = routeTag;
        this.notificationId = notificationId;
        this.chatInputStyle = chatInputStyle;
        this.layoutContext = routeTag != null ? routeTag.getPackageName() : null;
    }

    public boolean hasHeader() {
        return showHeader;
    }

    public boolean hasPadding() {
        return showPadding;
    }

    public void applyExtras() {
    }

    public RemoteViews createContentView() {
        return null;
    }

    public RemoteViews createHeadsUpView() {
        return null;
    }

    public boolean shouldShowHeadsUp() {
        return false;
    }
}
