/*
 * Keeps one process-wide ExoPlayer that plays a VideoItem muted over HTTP, through an on-disk LRU
 * cache, and moves it between PlayerViews. getInstance lazily builds the player, its two
 * listeners, the HTTP factory and the cache. playVideo loads a source paused, then play, pause and
 * stop drive it. release tears everything down and clears the singleton, so the next getInstance
 * starts fresh. The watch listener and the current video are shared with PlayerEventListener and
 * VideoFrameListener through package-private getters, and play, pause, playVideo, stop and release
 * catch and drop every exception.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import component.toolkit.utils.App;

import java.io.File;
import java.lang.ref.WeakReference;

import player2.VideoItem;

import stats2.ProtocolManager;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

public class VideoPlayerManager {
    /**
     * Weak, so the singleton does not keep a destroyed view alive; null until the first
     * setPlayerView and again after stop or release.
     */
    @Nullable
    private WeakReference<PlayerView> playerViewRef;
    /**
     * Read by both listener classes on every event; may be null.
     */
    private PlayerWatchListener watchListener;
    /**
     * Set to null by release, after which this instance must not be used again; obtain a new one
     * from getInstance.
     */
    private SimpleExoPlayer player;
    /**
     * Either the cache-backed factory or, if building the cache failed, a plain one;
     * createMediaSource uses it for both HLS and progressive sources.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * Kept on its own so playVideo can change its default headers; the cache-backed factory goes
     * through it for bytes it does not have.
     */
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    /**
     * Null when cache setup failed or after release.
     */
    private SimpleCache cache;
    /**
     * The VideoItem last given to playVideo; the listeners report it with their callbacks.
     */
    private VideoItem videoItem;

    private VideoPlayerManager() {
        Context context = App.getInstance().app;
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
        this.player = new SimpleExoPlayer.Builder(context).setTrackSelector(new DefaultTrackSelector(videoTrackSelectionFactory)).build();
        // Starts muted, and nothing in this class raises the volume.
        this.player.setVolume(0.0F);
        this.player.addListener(new PlayerEventListener(this));
        this.player.addVideoListener(new VideoFrameListener(this));
        String userAgent = Util.getUserAgent(context, "cp");
        // Connect and read timeouts are both 8000 ms; the final true allows redirects between http
        // and https.
        this.httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, true);

        try {
            File cacheDir = new File(context.getCacheDir(), "creative_video_cache");
            // 100 * 1024 * 1024 = 104,857,600 bytes, used both as the evictor's total limit and as
            // the sink's fragment size.
            long cacheSize = 100 * 1024 * 1024L;
            this.cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(cacheSize));
            // Reads are served from the cache first; misses go to the HTTP factory and are written
            // back through the sink.
            this.dataSourceFactory = new CacheDataSourceFactory(this.cache, this.httpDataSourceFactory, new FileDataSource.Factory(), new CacheDataSinkFactory(this.cache, cacheSize), 3, null);
        } catch (Exception e) {
            // If the cache cannot be built, playback goes on without caching, straight through the
            // HTTP factory.
            this.dataSourceFactory = new DefaultDataSourceFactory(context, null, this.httpDataSourceFactory);
        }

    }

    PlayerWatchListener getWatchListener() {
        return watchListener;
    }

    VideoItem getCurrentVideo() {
        return videoItem;
    }

    /**
     * Volatile, so a thread that sees a non-null INSTANCE also sees its fully built fields.
     */
    private static volatile VideoPlayerManager INSTANCE = null;

    /**
     * 获取单例实例
     */
    public static VideoPlayerManager getInstance() {
        // The unsynchronized test skips the lock once the instance exists. The second test inside
        // the lock stops two threads that both saw null from each building a player and a cache.
        if (INSTANCE == null) {
            synchronized (VideoPlayerManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoPlayerManager();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * 根据播放链接创建媒体源
     */
    private MediaSource createMediaSource(@NonNull Uri uri) throws IllegalStateException {
        // The type comes only from the last path segment, so a query string does not count:
        // ".../a/index.m3u8" gives TYPE_HLS and ".../a/b.mp4" gives TYPE_OTHER.
        String fileName = uri.getLastPathSegment();
        int type = Util.inferContentType(fileName);
        MediaSource mediaSource = null;
        switch (type) {
            case com.google.android.exoplayer2.C.TYPE_HLS:
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                mediaSource = hlsFactory.createMediaSource(uri);
                break;
            case com.google.android.exoplayer2.C.TYPE_OTHER:
                com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory mediaFactory =
                        new ProgressiveMediaSource.Factory(dataSourceFactory);
                mediaSource = mediaFactory.createMediaSource(uri);
                break;
            // DASH and SmoothStreaming end up here; playVideo catches the exception, so such a
            // video never loads.
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        return mediaSource;
    }

    /**
     * 设置playerView，在新旧 PlayerView 之间切换播放器
     */
    public void setPlayerView(@Nullable PlayerView playerView) {
        // A cleared weak reference counts as having no old view.
        PlayerView oldPlayerView = playerViewRef != null ? playerViewRef.get() : null;
        if (playerView != oldPlayerView) {
            // Moves the player's output from the old view to the new one; either may be null, so
            // passing null only detaches.
            PlayerView.switchTargetView(player, oldPlayerView, playerView);
            playerViewRef = new WeakReference<>(playerView);
        }
    }


    /**
     * 是否设置player到playerView
     */
    public boolean hasPlayer(@NonNull PlayerView playerView) {
        // True only when this manager's current player is the one attached to the view.
        return playerView.getPlayer() != null && playerView.getPlayer() == player;
    }

    /**
     * 是否播放中
     */
    public boolean isPlaying() {
        // BUFFERING counts as not playing even when playback has been requested, and READY with
        // playWhenReady false counts as paused.
        return player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }


    /**
     * 暂停播放
     */
    public void pause() {
        try {
            // These four checks only log; the decision to pause is made below.
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "暂停播放: STATE_BUFFERING  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_READY) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "暂停播放: STATE_READY  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "暂停播放: STATE_ENDED  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "暂停播放: STATE_IDLE  payer = " + player);
            }

            // Acts only while loading or while actually playing; in IDLE, in ENDED or when already
            // paused, nothing changes.
            if (player.getPlaybackState() == Player.STATE_BUFFERING || (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady())) {
                player.setPlayWhenReady(false);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 开始播放
     */
    public void play() {
        try {
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "开始播放: STATE_BUFFERING  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_READY) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "开始播放: STATE_READY  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "开始播放: STATE_ENDED  payer = " + player);
                // A video that has ended starts again from 0 ms instead of staying at its end.
                player.seekTo(0);
            }
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "开始播放: STATE_IDLE  payer = " + player);
            }

            // Set in every state; in IDLE nothing plays until a source is prepared, for example by
            // playVideo.
            player.setPlayWhenReady(true);
        } catch (Exception e) {

        }

    }

    /**
     * 播放视频链接
     */
    public void playVideo(@NonNull VideoItem videoItem) {
        try {
            // Stored before loading, so listener callbacks during preparation already report this
            // video.
            this.videoItem = videoItem;
            // 播放前设置 cookies，由 httpDataSourceFactory 作为请求头携带
            try {
                // The same video id is sent twice, under wk_video_id and under docId.
                String wkVideoId = "wk_video_id=" + videoItem.getVideoId();
                String docIdStr = ";docId=" + videoItem.getVideoId();
                String cuidStr = ";cuid=" + ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(App.getInstance().app);
                String cookies = "BDUSS=" + ProtocolManager.getInstance().getLoginProvider().getBduss() + ";" + wkVideoId + docIdStr + ";fr=3" + cuidStr;

                // Default request properties go out with every request this factory makes, until
                // the next playVideo replaces them. If building the cookie throws, the previous
                // header stays and the video still loads.
                httpDataSourceFactory.getDefaultRequestProperties().set("Cookie", cookies);

            } catch (Exception e) {

            }

            // Passing true drops the old source and resets the position, so prepare starts clean.
            this.player.stop(true);
            MediaSource videoSource = this.createMediaSource(Uri.parse(videoItem.getVideoUrl()));
            this.player.prepare(videoSource);
            // The video is loaded paused; the caller must call play to start it.
            this.player.setPlayWhenReady(false);
        } catch (Exception e) {

        }

    }

    /**
     * 释放资源
     */
    public void release() {
        try {
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "释放资源: STATE_BUFFERING  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_READY) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "释放资源: STATE_READY  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "释放资源: STATE_ENDED  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "释放资源: STATE_IDLE  payer = " + player);
            }
            // The surface is detached before the player is released.
            player.clearVideoSurface();
            player.release();
            player = null;
            playerViewRef = null;
            // Clearing INSTANCE makes the next getInstance() construct a new player, cache and
            // listeners; the cache lets go of its directory so the new one can open it.
            INSTANCE = null;
            // The cache is null here when the constructor fell back to the uncached factory.
            if (cache != null) {
                cache.release();
                cache = null;
            }
        } catch (Exception e) {

        }

    }

    /**
     * 设置播放状态监听器
     */
    public void setWatchListener(PlayerWatchListener watchListener) {
        // Replacing or clearing the listener takes effect on the next player event, because both
        // listener classes read it each time.
        this.watchListener = watchListener;
    }

    /**
     * 停止播放
     */
    public void stop() {

        try {
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "停止播放: STATE_BUFFERING  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_READY) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "停止播放: STATE_READY  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "停止播放: STATE_ENDED  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "停止播放: STATE_IDLE  payer = " + player);
            }
            // Unlike pause, this drops the source and the position; playVideo must run again
            // before play has anything to show.
            player.stop(true);
            player.clearVideoSurface();
            // Unbinds the view directly and forgets it, so the next setPlayerView treats any view
            // as new.
            if (playerViewRef != null) {
                PlayerView view = playerViewRef.get();
                if (view != null)
                    view.setPlayer(null);
                playerViewRef = null;
            }
        } catch (Exception e) {

        }

    }
}
