// Stand-in for the push SDK's manager interface (com.baidu.android.pushservice.manageach).
package com.baidu.android.pushservice.manageach;

import android.accounts.AbstractAccountAuthenticator;
import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.widget.RemoteViews;

import com.baidu.android.pushservice.ach.floatwindow.FloatWindowCallback;
import com.baidu.android.pushservice.ach.floatwindow.PushFloatWindowData;
import com.baidu.android.pushservice.notification.adv.AdvNotificationInfo;
import com.baidu.android.pushservice.notification.lw.LwNotificationInfo;
import com.baidu.android.pushservice.pull.ClientEventInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IAchManager {
    int getStatus(Context context);
    int getMode(Context context);
    void init(Context context);
    JSONObject getInfo(Context context, int i);
    int report(Context context, int i, String str);
    boolean isTypeEnabled(Context context, int i);
    boolean isTypeSupported(Context context, int i);
    void start(Context context);
    int setComponentState(Context context, ComponentName componentName, boolean z);
    boolean checkComponent(Context context, ComponentName componentName, boolean z);
    void stop(Context context);
    void refresh(Context context);
    int getLevel(Context context);
    int getVersion(Context context);
    void reset(Context context);
    void update(Context context);
    int getConfigValue(Context context);
    void release(Context context);
    int getInterval(Context context);
    JSONArray getEventArray(Context context);
    JSONArray getRecordArray(Context context);
    int getCount(Context context);
    int getFlags(Context context);
    void clear(Context context);
    boolean isEnabled(Context context);
    IBinder onClientEvent(Context context, int i, String str, ClientEventInfo clientEventInfo);
    IBinder getAuthenticatorBinder(Context context, AbstractAccountAuthenticator authenticator, Intent intent);
    NotificationListenerService getNotificationListener(Context context, NotificationListenerService service);
    RemoteViews createRemoteViews(Context context, String str, String str2, String str3);
    void showFloatWindow(Context context, PushFloatWindowData data, long j, FloatWindowCallback callback);
    void handleAdvNotification(Context context, AdvNotificationInfo info);
    void handleLwNotification(Context context, LwNotificationInfo info);
    void handleConfig(Context context, JSONObject config);
    boolean handleActivity(Activity activity, int i);
    boolean isAllowed(Context context, int i);
    boolean showNotification(Context context, int i, Notification notification);
    boolean setEnabled(Context context, boolean enabled);
}
