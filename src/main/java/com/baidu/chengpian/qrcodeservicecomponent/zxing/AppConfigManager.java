package com.baidu.chengpian.qrcodeservicecomponent.zxing;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.baidu.chengpian.qrcodeservicecomponent.R;

/**
 * Plays the beep after a code is read, unless the ringer is silenced.
 */
public final class AppConfigManager {
    private final Activity activity;
    private MediaPlayer mediaPlayer;

    public AppConfigManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads the sound again after close(); nothing is loaded while the ringer is not in normal
     * mode.
     */
    public synchronized void resume() {
        if (mediaPlayer == null && shouldBeep()) {
            mediaPlayer = buildMediaPlayer();
        }
    }

    public synchronized void playBeep() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private boolean shouldBeep() {
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return audioService == null || audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    private MediaPlayer buildMediaPlayer() {
        try {
            return MediaPlayer.create(activity, R.raw.beep, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build(), 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
