package com.baidu.chengpian.newcontentmodule.player.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.PowerManager;

/**
 * The service's audio player: one MediaPlayer that is prepared asynchronously. start() and seek()
 * called before the track is prepared are kept and applied once it is.
 */
public class MultiPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {

    /** Events of the player, reported with the path of the current track. */
    public interface PlayerListener {
        void onPaused(String path);

        void onStarting(String path);

        void onPrepared(String path, long duration, boolean startWhenPrepared);

        boolean onError(String path, int what, int extra);

        void onBufferingUpdate(int percent);

        void onLoading(boolean loading);

        void onReset(String path);

        void onCompletion(String path);
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STOPPED = 3;

    private final Context context;
    private MediaPlayer mediaPlayer;
    private PlayerListener listener;
    private String path;
    private int state = STATE_IDLE;
    private boolean startWhenPrepared;
    private long pendingSeek = -1;
    private int bufferedPercent;
    private float volume = 1f;
    private float speed = 1f;

    public MultiPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setPlayerCallback(PlayerListener listener) {
        this.listener = listener;
    }

    /** Starts preparing the track at path (a file path or an http(s) url). */
    public void setDataSource(String path) {
        releasePlayer();
        this.path = path;
        startWhenPrepared = false;
        pendingSeek = -1;
        bufferedPercent = 0;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnInfoListener(this);
        player.setVolume(volume, volume);
        try {
            player.setDataSource(path);
            state = STATE_PREPARING;
            if (listener != null) {
                listener.onLoading(true);
            }
            player.prepareAsync();
        } catch (Exception e) {
            state = STATE_IDLE;
            if (listener != null) {
                listener.onLoading(false);
                listener.onError(path, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        state = STATE_PREPARED;
        applySpeed();
        if (pendingSeek > 0) {
            mp.seekTo((int) pendingSeek);
        }
        pendingSeek = -1;
        if (listener != null) {
            listener.onLoading(false);
            listener.onPrepared(path, mp.getDuration(), startWhenPrepared);
        }
        if (startWhenPrepared) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp == mediaPlayer && listener != null) {
            listener.onCompletion(path);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp != mediaPlayer) {
            return true;
        }
        String failedPath = path;
        releasePlayer();
        if (listener != null) {
            listener.onLoading(false);
            listener.onError(failedPath, what, extra);
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mp == mediaPlayer) {
            bufferedPercent = percent;
            if (listener != null) {
                listener.onBufferingUpdate(percent);
            }
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (mp == mediaPlayer && listener != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                listener.onLoading(true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                listener.onLoading(false);
            }
        }
        return false;
    }

    /** Plays now if the track is prepared, else as soon as it is. */
    public void start() {
        if (state == STATE_PREPARED) {
            mediaPlayer.start();
            startWhenPrepared = false;
            if (listener != null) {
                listener.onStarting(path);
            }
        } else if (state == STATE_PREPARING) {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == STATE_PREPARED && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (listener != null) {
            listener.onPaused(path);
        }
    }

    public void stop() {
        boolean wasActive = state == STATE_PREPARED || state == STATE_PREPARING;
        releasePlayer();
        state = STATE_STOPPED;
        if (wasActive && listener != null) {
            listener.onReset(path);
        }
    }

    public void release() {
        releasePlayer();
        state = STATE_IDLE;
        listener = null;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (RuntimeException ignored) {
                // Already released.
            }
            mediaPlayer = null;
        }
        startWhenPrepared = false;
        state = STATE_IDLE;
    }

    /** Seeks to whereMs; before preparation the position is kept and applied once prepared. */
    public long seek(long whereMs) {
        if (state == STATE_PREPARED) {
            mediaPlayer.seekTo((int) whereMs);
        } else {
            pendingSeek = whereMs;
        }
        return whereMs;
    }

    public long position() {
        if (state == STATE_PREPARED) {
            return mediaPlayer.getCurrentPosition();
        }
        return Math.max(pendingSeek, 0);
    }

    public long duration() {
        return state == STATE_PREPARED ? mediaPlayer.getDuration() : -1;
    }

    /** The buffered part of the track, in percent. */
    public int getSecondPosition() {
        return bufferedPercent;
    }

    public boolean isPlaying() {
        return state == STATE_PREPARED && mediaPlayer.isPlaying();
    }

    public boolean isPrepared() {
        return state == STATE_PREPARED;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isStopped() {
        return state == STATE_STOPPED;
    }

    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public float getVolume() {
        return volume;
    }

    public float getPlaySpeed() {
        return speed;
    }

    /** Sets the playback speed; false where the device cannot change it (before Android 6). */
    public boolean setPlaybackSpeed(float speed) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || speed <= 0) {
            return false;
        }
        this.speed = speed;
        return state != STATE_PREPARED || applySpeed();
    }

    private boolean applySpeed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            boolean playing = mediaPlayer.isPlaying();
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            // Setting the parameters starts a paused MediaPlayer, so a paused one is paused again.
            if (!playing && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
