package com.baidu.chengpian.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.push.NotificationHelper;
import app.push.PushManager3;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push message reaches PushCenterReceiver as the push SDK's broadcast and becomes a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushCenterReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager notifications;

    static String message(String msgId, String title, String content) {
        long now = System.currentTimeMillis();
        return "{\"msg_id\":\"" + msgId + "\",\"receive_time\":" + now + ",\"expire_time\":" + (now / 1000 + 3600)
                + ",\"title\":\"" + title + "\",\"content\":\"" + content + "\",\"action\":{\"type\":1,\"route_message\":\"r\"}}";
    }

    static Intent received(String msg) {
        return new Intent("com.baidu.magihands.push.intent.RECEIVE").putExtra("msg", msg);
    }

    @Before
    public void freshProcessState() {
        // The push list and the notification manager are cached per process.
        PushManager3.getInstance().models = new ArrayList<>();
        NotificationHelper.notificationManager = null;
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void receivedMessageIsShownAndKeptAsVisible() {
        new PushCenterReceiver().onReceive(app, received(message("9001", "New paper", "Read it now")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("New paper", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read it now", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        PushModel kept = PushManager3.getInstance().models.get(0);
        assertEquals("9001", kept.msg_id);
        assertEquals(1, kept.visible);
        assertNotNull(PushManager3.getInstance().findModelById(kept.id));
    }

    @Test
    public void theSameMessageTwiceIsShownOnce() {
        PushCenterReceiver receiver = new PushCenterReceiver();
        receiver.onReceive(app, received(message("9001", "Same", "Text")));
        receiver.onReceive(app, received(message("9002", "Same", "Text")));
        assertEquals(1, notifications.size());
        assertEquals(1, PushManager3.getInstance().models.size());
    }

    @Test
    public void aMessageWhoseTimeIsUpIsDropped() {
        String expired = message("9003", "Old", "Gone").replaceFirst("\"expire_time\":\\d+", "\"expire_time\":1");
        new PushCenterReceiver().onReceive(app, received(expired));
        assertEquals(0, notifications.size());
        assertEquals(0, PushManager3.getInstance().models.size());
    }

    @Test
    public void withNotificationsOffNothingIsShownOrKept() {
        notifications.setNotificationsEnabled(false);
        new PushCenterReceiver().onReceive(app, received(message("9004", "Quiet", "Off")));
        assertEquals(0, notifications.size());
        assertEquals(0, PushManager3.getInstance().models.size());
    }
}
