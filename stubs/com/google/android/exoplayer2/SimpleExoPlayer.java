// Stands in for ExoPlayer 2 (com.google.android.exoplayer2.SimpleExoPlayer), a media engine that
// is not rebuilt here. Playback is handed to android.media.MediaPlayer: prepare, play/pause, seek,
// position, duration, speed, volume, looping and the video surface are real; the player's states
// (idle, buffering, ready, ended) and its listener callbacks follow ExoPlayer's rules.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {
    private final Context context;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();

    private MediaPlayer mediaPlayer;
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean loading;
    private boolean released;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private long pendingSeekMs;
    private int bufferedPercentage;
    private Surface surface;
    private SurfaceHolder surfaceHolder;
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (holder == surfaceHolder && mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (holder == surfaceHolder && mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    protected SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    // Listeners.

    @Override
    public void addListener(Player.EventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        if (listener != null) {
            videoListeners.add(listener);
        }
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    // Preparation.

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        if (resetPosition) {
            pendingSeekMs = 0;
        }
        bufferedPercentage = 0;
        prepared = false;
        MediaPlayer player = newMediaPlayer();
        try {
            if (!(mediaSource instanceof BaseMediaSource) || ((BaseMediaSource) mediaSource).getUri() == null) {
                throw new IOException("Media source without a uri: " + mediaSource);
            }
            BaseMediaSource source = (BaseMediaSource) mediaSource;
            Uri uri = source.getUri();
            Map<String, String> headers = source.getRequestHeaders();
            player.setDataSource(context, uri, headers);
            setLoading(true);
            setState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            IOException cause = e instanceof IOException ? (IOException) e : new IOException(e);
            fail(ExoPlaybackException.createForSource(cause));
        }
    }

    private MediaPlayer newMediaPlayer() {
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer && repeatMode == REPEAT_MODE_OFF) {
                setState(STATE_ENDED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                fail(ExoPlaybackException.createForSource(
                        new IOException("MediaPlayer error " + what + ", extra " + extra)));
            }
            return true;
        });
        player.setOnSeekCompleteListener(mp -> {
            if (mp == mediaPlayer) {
                for (Player.EventListener listener : listeners) {
                    listener.onSeekProcessed();
                }
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mp == mediaPlayer) {
                bufferedPercentage = percent;
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mp != mediaPlayer) {
                return false;
            }
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                for (VideoListener listener : videoListeners) {
                    listener.onRenderedFirstFrame();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && prepared) {
                setState(STATE_READY);
            }
            return false;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mp == mediaPlayer) {
                for (VideoListener listener : videoListeners) {
                    listener.onVideoSizeChanged(width, height, 0, 1f);
                }
            }
        });
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        } else if (surface != null) {
            player.setSurface(surface);
        }
        return player;
    }

    private void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        mp.setVolume(volume, volume);
        mp.setLooping(repeatMode != REPEAT_MODE_OFF);
        applyPlaybackParameters();
        if (pendingSeekMs > 0) {
            mp.seekTo((int) pendingSeekMs);
        }
        setLoading(false);
        setState(STATE_READY);
        updatePlaying();
    }

    private void fail(ExoPlaybackException error) {
        releaseMediaPlayer();
        setLoading(false);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    // Playback control.

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        updatePlaying();
        notifyState();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    private void updatePlaying() {
        if (!prepared || mediaPlayer == null) {
            return;
        }
        try {
            if (playWhenReady && playbackState == STATE_READY) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            fail(ExoPlaybackException.createForUnexpected(e));
        }
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.setLooping(repeatMode != REPEAT_MODE_OFF);
        }
        for (Player.EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void seekTo(long positionMs) {
        pendingSeekMs = Math.max(0, positionMs);
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) Math.min(Integer.MAX_VALUE, pendingSeekMs));
            if (playbackState == STATE_ENDED) {
                setState(STATE_READY);
                updatePlaying();
            }
        } else {
            for (Player.EventListener listener : listeners) {
                listener.onSeekProcessed();
            }
        }
        for (Player.EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (playbackParameters == null) {
            playbackParameters = PlaybackParameters.DEFAULT;
        }
        this.playbackParameters = playbackParameters;
        applyPlaybackParameters();
        for (Player.EventListener listener : listeners) {
            listener.onPlaybackParametersChanged(playbackParameters);
        }
    }

    private void applyPlaybackParameters() {
        if (mediaPlayer == null || !prepared || Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            boolean playing = mediaPlayer.isPlaying();
            mediaPlayer.setPlaybackParams(new PlaybackParams()
                    .setSpeed(playbackParameters.speed)
                    .setPitch(playbackParameters.pitch));
            // Setting the parameters starts a paused MediaPlayer, so a paused one is paused again.
            if (!playing && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (RuntimeException ignored) {
            // The device cannot play at this speed; playback goes on at the previous one.
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        if (mediaPlayer != null && prepared) {
            pendingSeekMs = mediaPlayer.getCurrentPosition();
        }
        releaseMediaPlayer();
        if (reset) {
            mediaSource = null;
            pendingSeekMs = 0;
        }
        bufferedPercentage = 0;
        setLoading(false);
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        releaseMediaPlayer();
        released = true;
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
        surfaceHolder = null;
        surface = null;
    }

    private void releaseMediaPlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
                // Already released by the system.
            }
        }
    }

    // Position and duration.

    @Override
    public long getDuration() {
        if (mediaPlayer == null || !prepared) {
            return C.TIME_UNSET;
        }
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    @Override
    public long getCurrentPosition() {
        if (mediaPlayer == null || !prepared) {
            return pendingSeekMs;
        }
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        long duration = getDuration();
        if (duration == C.TIME_UNSET) {
            return getCurrentPosition();
        }
        return Math.max(getCurrentPosition(), duration * bufferedPercentage / 100);
    }

    @Override
    public int getBufferedPercentage() {
        if (mediaSource == null || playbackState == STATE_IDLE) {
            return 0;
        }
        if (mediaSource instanceof BaseMediaSource && ((BaseMediaSource) mediaSource).isLocal()) {
            return prepared ? 100 : 0;
        }
        return bufferedPercentage;
    }

    // Audio.

    public void setVolume(float audioVolume) {
        volume = Math.max(0f, Math.min(1f, audioVolume));
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public float getVolume() {
        return volume;
    }

    // Video output.

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        setVideoSurfaceHolder(surfaceView == null ? null : surfaceView.getHolder());
    }

    /** Clears the video output only if it is this view's. */
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        if (surfaceView != null && surfaceView.getHolder() == surfaceHolder) {
            setVideoSurfaceHolder(null);
        }
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = holder;
        surface = null;
        if (holder != null) {
            holder.addCallback(surfaceCallback);
        }
        if (mediaPlayer != null) {
            Surface current = holder == null ? null : holder.getSurface();
            mediaPlayer.setDisplay(current != null && current.isValid() ? holder : null);
        }
    }

    public void setVideoTextureView(TextureView textureView) {
        setVideoSurface(textureView == null || textureView.getSurfaceTexture() == null
                ? null : new Surface(textureView.getSurfaceTexture()));
    }

    public void setVideoSurface(Surface surface) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
            surfaceHolder = null;
        }
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void clearVideoSurface() {
        setVideoSurface(null);
    }

    // State reporting.

    private void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        for (Player.EventListener listener : listeners) {
            listener.onLoadingChanged(loading);
        }
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
