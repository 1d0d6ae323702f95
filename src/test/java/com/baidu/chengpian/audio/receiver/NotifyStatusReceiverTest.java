package com.baidu.chengpian.audio.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.baidu.chengpian.audio.player.manager.MediaNotifier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player notification's buttons: the broadcast MediaNotifier builds, delivered to the receiver. */
@RunWith(RobolectricTestRunner.class)
public class NotifyStatusReceiverTest {
    private final NotificationManager managerBefore = MediaNotifier.notificationManager;

    @After
    public void restoreNotifier() {
        MediaNotifier.notificationManager = managerBefore;
        MediaNotifier.hasNext = true;
    }

    @Test
    public void closeButtonRemovesThePlayerNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("audio", "audio", NotificationManager.IMPORTANCE_LOW));
        manager.notify(7, new Notification.Builder(app, "audio").setSmallIcon(android.R.drawable.ic_media_play).build());
        MediaNotifier.notificationManager = manager;
        MediaNotifier.hasNext = false;

        Intent intent = MediaNotifier.createActionIntent("close");
        assertEquals("com.baidu.soundroad.action.NOTIFY_STATUS_BAR", intent.getAction());
        new NotifyStatusReceiver().onReceive(app, intent);

        assertEquals(0, shadowOf(manager).size());
        assertTrue(MediaNotifier.hasNext);
    }

    @Test
    public void unknownButtonLeavesTheNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("audio", "audio", NotificationManager.IMPORTANCE_LOW));
        manager.notify(7, new Notification.Builder(app, "audio").setSmallIcon(android.R.drawable.ic_media_play).build());
        MediaNotifier.notificationManager = manager;
        MediaNotifier.hasNext = false;

        new NotifyStatusReceiver().onReceive(app, MediaNotifier.createActionIntent("rewind"));

        assertEquals(1, shadowOf(manager).size());
        assertFalse(MediaNotifier.hasNext);
    }
}
