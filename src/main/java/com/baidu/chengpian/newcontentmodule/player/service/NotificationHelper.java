package com.baidu.chengpian.newcontentmodule.player.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The voice player's notification: the current track with previous, play/pause and next buttons.
 * While playing it keeps MediaService in the foreground.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "wenku_voice_player";
    private static final int NOTIFICATION_ID = 0x766f6963;
    private static NotificationHelper instance;

    private final MediaService service;
    private final NotificationManager manager;

    private NotificationHelper(MediaService service) {
        this.service = service;
        this.manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Voice player",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }
    }

    public static synchronized NotificationHelper getInstance(MediaService service) {
        if (instance == null || instance.service != service) {
            instance = new NotificationHelper(service);
        }
        return instance;
    }

    /** Shows the notification for the current track; with an empty queue it is taken down. */
    public void update() {
        MusicTrack track = service.getCurrentTrack();
        if (track == null || manager == null) {
            cancel();
            return;
        }
        boolean playing = service.isPlaying();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(track.artist)
                .setContentText(track.albumName != null ? track.albumName : track.artist)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setOngoing(playing)
                .addAction(android.R.drawable.ic_media_previous, "previous", command("previous", 1))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        "togglepause", command("togglepause", 2))
                .addAction(android.R.drawable.ic_media_next, "next", command("next", 3));
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(service, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        if (playing) {
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            service.stopForeground(false);
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    public void cancel() {
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    private PendingIntent command(String command, int requestCode) {
        Intent intent = new Intent(service, MediaService.class);
        intent.setAction("com.baidu.chengpian.voice.musicservicecommand");
        intent.putExtra("command", command);
        return PendingIntent.getService(service, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
