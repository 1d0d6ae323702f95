package player2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import component.toolkit.utils.App;

/**
 * The one player the video pages share: it plays a list of videos one after another in whichever
 * PlayerView is attached, and reports state and progress to every watcher added.
 */
public class VideoPlayerManager implements PlayerController {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_STOPPED = 4;
    public static final int STATE_ERROR = 5;

    private static final long PROGRESS_INTERVAL_MS = 500L;

    public static volatile VideoPlayerManager instance;

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager();
                }
            }
        }
        return instance;
    }

    public static PlayerController getPlayerController() {
        return getInstance();
    }

    public SimpleExoPlayer player;
    public DataSource.Factory dataSourceFactory;
    public WeakReference<PlayerView> playerViewRef;
    public final List<PlayerWatchListener> watchListeners = new CopyOnWriteArrayList<>();
    public final List<VideoItem> playlist = new ArrayList<>();
    public int currentIndex = -1;
    public int playState = STATE_IDLE;
    public float speed = 1.0f;
    public long watchedMs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            dispatchProgress();
            if (playState == STATE_PLAYING) {
                watchedMs += PROGRESS_INTERVAL_MS;
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoPlayerManager() {
        Context context = App.getInstance().app;
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                VideoPlayerManager.this.onPlaybackStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                setPlayState(STATE_ERROR);
                for (PlayerWatchListener listener : watchListeners) {
                    listener.onError(STATE_ERROR);
                }
            }
        });
        DefaultHttpDataSourceFactory httpFactory = new DefaultHttpDataSourceFactory(
                Util.getUserAgent(context, "cp"), null, 8000, 8000, true);
        dataSourceFactory = new DefaultDataSourceFactory(context, null, httpFactory);
    }

    public final VideoItem getCurrentVideo() {
        return currentIndex >= 0 && currentIndex < playlist.size() ? playlist.get(currentIndex) : null;
    }

    public final MediaSource createMediaSource(Uri uri) {
        if (Util.inferContentType(uri.getLastPathSegment()) == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    public final void setPlayerView(PlayerView playerView) {
        PlayerView oldView = playerViewRef != null ? playerViewRef.get() : null;
        if (playerView != oldView) {
            PlayerView.switchTargetView(player, oldView, playerView);
            playerViewRef = new WeakReference<>(playerView);
        }
    }

    @Override
    public void play(PlayerView playerView, List<VideoItem> videos, int index) {
        setPlayerView(playerView);
        playlist.clear();
        if (videos != null) {
            playlist.addAll(videos);
        }
        play(index);
    }

    @Override
    public void startPlay(PlayerView playerView, List<VideoItem> videos, int index) {
        play(playerView, videos, index);
    }

    @Override
    public void play(int index) {
        if (index < 0 || index >= playlist.size()) {
            return;
        }
        currentIndex = index;
        VideoItem video = playlist.get(index);
        watchedMs = 0L;
        try {
            player.stop(true);
            setPlayState(STATE_IDLE);
            if (!TextUtils.isEmpty(video.getVideoUrl())) {
                player.prepare(createMediaSource(Uri.parse(video.getVideoUrl())));
                player.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
                player.setPlayWhenReady(true);
            }
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
            for (PlayerWatchListener listener : watchListeners) {
                listener.onError(STATE_ERROR);
            }
        }
    }

    @Override
    public void next() {
        if (currentIndex + 1 < playlist.size()) {
            play(currentIndex + 1);
        }
    }

    @Override
    public void retry() {
        play(currentIndex);
    }

    @Override
    public void replay() {
        if (playState == STATE_FINISHED || playState == STATE_STOPPED || playState == STATE_ERROR) {
            play(currentIndex);
        } else {
            player.seekTo(0);
            start();
        }
    }

    @Override
    public void refresh() {
        retry();
    }

    @Override
    public void attach() {
        PlayerView view = playerViewRef != null ? playerViewRef.get() : null;
        if (view != null && view.getPlayer() != player) {
            view.setPlayer(player);
        }
    }

    @Override
    public void playOrPause() {
        if (isPlaying()) {
            pause();
        } else if (playState == STATE_FINISHED) {
            replay();
        } else {
            start();
        }
    }

    @Override
    public void pause() {
        if (playState == STATE_PLAYING || player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            setPlayState(STATE_PAUSED);
            for (PlayerWatchListener listener : watchListeners) {
                listener.onPause2();
            }
        }
    }

    @Override
    public void resume() {
        if (playState == STATE_PAUSED) {
            start();
        }
    }

    @Override
    public void start() {
        if (getCurrentVideo() == null) {
            return;
        }
        if (playState == STATE_STOPPED || playState == STATE_ERROR) {
            play(currentIndex);
            return;
        }
        player.setPlayWhenReady(true);
        for (PlayerWatchListener listener : watchListeners) {
            listener.onStart2();
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(progressTask);
        try {
            player.stop(true);
        } catch (Exception ignored) {
        }
        setPlayState(STATE_STOPPED);
        for (PlayerWatchListener listener : watchListeners) {
            listener.onStop();
        }
    }

    @Override
    public void release() {
        stop();
        PlayerView view = playerViewRef != null ? playerViewRef.get() : null;
        if (view != null) {
            view.setPlayer(null);
        }
        playerViewRef = null;
        playlist.clear();
        currentIndex = -1;
        setPlayState(STATE_IDLE);
    }

    @Override
    public void seekTo(float ratio) {
        long duration = getDuration();
        if (duration > 0) {
            float clamped = Math.max(0f, Math.min(1f, ratio));
            long position = (long) (duration * clamped);
            player.seekTo(position);
            for (PlayerWatchListener listener : watchListeners) {
                listener.onSeek(getCurrentVideo(), position);
            }
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (speed > 0) {
            this.speed = speed;
            player.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        return duration > 0 ? duration : 0L;
    }

    @Override
    public String getTitle() {
        VideoItem video = getCurrentVideo();
        return video != null ? video.getTitle() : "";
    }

    @Override
    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return playState == STATE_PAUSED;
    }

    @Override
    public boolean isPausing() {
        return isPaused();
    }

    @Override
    public boolean isPlayFinished() {
        return playState == STATE_FINISHED;
    }

    @Override
    public boolean isStopped() {
        return playState == STATE_STOPPED || playState == STATE_IDLE;
    }

    @Override
    public void addWatchListener(PlayerWatchListener listener) {
        if (listener != null && !watchListeners.contains(listener)) {
            watchListeners.add(listener);
        }
    }

    @Override
    public void removeWatchListener(PlayerWatchListener listener) {
        watchListeners.remove(listener);
    }

    /** Makes the given watcher the only one. */
    @Override
    public void setWatchListener(PlayerWatchListener listener) {
        watchListeners.clear();
        addWatchListener(listener);
    }

    public final void setPlayState(int state) {
        if (playState != state) {
            playState = state;
            for (PlayerWatchListener listener : watchListeners) {
                listener.onPlayStateChanged(state);
            }
        }
    }

    public final void onPlaybackStateChanged(boolean playWhenReady, int playbackState) {
        VideoItem video = getCurrentVideo();
        for (PlayerWatchListener listener : watchListeners) {
            listener.onBufferingChanged(playbackState == Player.STATE_BUFFERING);
        }
        if (playbackState == Player.STATE_READY) {
            if (playWhenReady && playState != STATE_PLAYING) {
                boolean first = playState != STATE_PAUSED;
                setPlayState(STATE_PLAYING);
                for (PlayerWatchListener listener : watchListeners) {
                    if (first) {
                        listener.onVideoPrepared(video);
                        listener.onPrepared();
                    }
                    listener.onVideoEnd(video);
                }
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            } else if (!playWhenReady) {
                for (PlayerWatchListener listener : watchListeners) {
                    listener.onVideoStart(video);
                }
            }
        } else if (playbackState == Player.STATE_ENDED) {
            handler.removeCallbacks(progressTask);
            dispatchProgress();
            setPlayState(STATE_FINISHED);
            for (PlayerWatchListener listener : watchListeners) {
                listener.onSourceChanged(video, null);
            }
        }
    }

    /** Watchers get the position and duration in milliseconds and the played share of the video. */
    public final void dispatchProgress() {
        VideoItem video = getCurrentVideo();
        long duration = getDuration();
        long position = player.getCurrentPosition();
        float ratio = duration > 0 ? Math.min(1f, position / (float) duration) : 0f;
        for (PlayerWatchListener listener : watchListeners) {
            listener.onProgressUpdate(video, position, duration, ratio, (int) (watchedMs / 1000L));
        }
    }
}
