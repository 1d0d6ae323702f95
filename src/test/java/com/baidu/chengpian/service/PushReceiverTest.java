package com.baidu.chengpian.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.push.NotificationHelper;
import app.push.PushManager3;
import com.baidu.chengpian.push.PushCenterReceiver;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Taps on and dismissals of a push notification come back to PushReceiver through the notification's own intents. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager notifications;

    @Before
    public void freshProcessState() {
        PushManager3.getInstance().models = new ArrayList<>();
        NotificationHelper.notificationManager = null;
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private Notification showPush(String title) {
        long now = System.currentTimeMillis();
        String msg = "{\"msg_id\":\"77\",\"receive_time\":" + now + ",\"expire_time\":" + (now / 1000 + 3600)
                + ",\"title\":\"" + title + "\",\"content\":\"c\",\"action\":{\"type\":1,\"route_message\":\"r\"}}";
        new PushCenterReceiver().onReceive(app, new Intent("com.baidu.magihands.push.intent.RECEIVE").putExtra("msg", msg));
        return notifications.getAllNotifications().get(0);
    }

    @Test
    public void tapOnTheNotificationMarksTheMessageSeenAndStoresIt() {
        Notification shown = showPush("Tap me");
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("wk_push_content_action", tap.getAction());

        new PushReceiver().onReceive(app, tap);
        PushModel model = PushManager3.getInstance().findModelById(tap.getIntExtra("push_extra_id", -1));
        assertEquals(0, model.visible);
        PushManager3.getInstance().models = null;
        assertEquals(0, PushManager3.getInstance().findModelById(tap.getIntExtra("push_extra_id", -1)).visible);
        assertEquals(1, notifications.size());
    }

    @Test
    public void dismissingTheNotificationMarksTheMessageSeen() {
        Notification shown = showPush("Swipe me");
        Intent dismiss = shadowOf(shown.deleteIntent).getSavedIntent();
        assertEquals("wk_push_delete_action", dismiss.getAction());

        new PushReceiver().onReceive(app, dismiss);
        PushManager3.getInstance().models = null;
        assertEquals(0, PushManager3.getInstance().findModelById(dismiss.getIntExtra("push_extra_id", -1)).visible);
    }

    @Test
    public void tapForAMessageNoLongerKeptShowsNothing() {
        Intent tap = new Intent("wk_push_content_action").putExtra("push_extra_id", 12345);
        new PushReceiver().onReceive(app, tap);
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void tapOnTheNotificationOpensThePushOnTheMainScreen() {
        Notification shown = showPush("Open me");
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        shadowOf(app).clearNextStartedActivities();

        new PushReceiver().onReceive(app, tap);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.baidu.action_push", opened.getAction());
        PushModel push = (PushModel) opened.getSerializableExtra("push_action_extra");
        assertEquals(tap.getIntExtra("push_extra_id", -1), push.id);
        assertEquals("Open me", push.title);
    }
}
