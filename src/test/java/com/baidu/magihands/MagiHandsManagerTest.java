package com.baidu.magihands;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import app.push.NotificationHelper;
import app.push.PushManager3;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages handed on by the push manager reach the app's push receiver through their broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class MagiHandsManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager notifications;

    private static String message(String msgId, String title, String content) {
        long now = System.currentTimeMillis();
        return "{\"msg_id\":\"" + msgId + "\",\"receive_time\":" + now + ",\"expire_time\":" + (now / 1000 + 3600)
                + ",\"title\":\"" + title + "\",\"content\":\"" + content + "\",\"action\":{\"type\":1,\"route_message\":\"r\"}}";
    }

    @Before
    public void freshProcessState() {
        PushManager3.getInstance().models = new ArrayList<>();
        NotificationHelper.notificationManager = null;
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aNewMessageIsBroadcastToThePushReceiverWhichShowsItAndARepeatIsNotSent() {
        MagiHandsManager.getInstance().sendMessage(app, message("7001", "Fresh doc", "Open it"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Fresh doc", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(1, PushManager3.getInstance().models.size());

        int sent = shadowOf(app).getBroadcastIntents().size();
        MagiHandsManager.getInstance().sendMessage(app, message("7002", "Fresh doc", "Open it"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
        assertEquals(1, notifications.size());
    }
}
