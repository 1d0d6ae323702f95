package com.baidu.chengpian.audio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import com.baidu.chengpian.audio.player.manager.MediaNotifier;
import com.baidu.chengpian.audio.player.manager.MediaPlayManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The audio playback service, created and given the notification's close command as Android does. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    @Test
    public void serviceJoinsThePlayerAndCloseRemovesTheNotification() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("audio", "audio", NotificationManager.IMPORTANCE_LOW));
        manager.notify(3, new Notification.Builder(app, "audio").setSmallIcon(android.R.drawable.ic_media_play).build());
        NotificationManager managerBefore = MediaNotifier.notificationManager;
        MediaNotifier.notificationManager = manager;
        try {
            Intent close = new Intent(app, PlaybackService.class).setAction(PlaybackService.ACTION_MEDIA_CLOSE);
            ServiceController<PlaybackService> controller = Robolectric.buildService(PlaybackService.class, close).create();
            PlaybackService service = controller.get();
            assertSame(service, MediaPlayManager.getInstance().service);

            assertEquals(Service.START_NOT_STICKY, service.onStartCommand(close, 0, 1));
            assertEquals(0, shadowOf(manager).size());

            controller.destroy();
            assertNull(MediaPlayManager.getInstance().service);
        } finally {
            MediaNotifier.notificationManager = managerBefore;
        }
    }

    @Test
    public void audioSessionIdIsThePlayersSession() {
        ServiceController<PlaybackService> controller = Robolectric.buildService(PlaybackService.class).create();
        int session = MediaPlayManager.getInstance().player.getAudioSessionId();
        assertNotEquals(MediaPlayManager.getInstance().getBufferedPercentage(), session);
        assertEquals(session, controller.get().getAudioSessionId());
        controller.destroy();
    }
}
