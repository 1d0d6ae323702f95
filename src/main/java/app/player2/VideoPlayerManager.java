/*
 * Owns one process-wide ExoPlayer, muted and backed by a 100 MB disk cache, and plays one
 * VideoItem at a time into whichever PlayerView is attached. The constructor wires in
 * PlayerEventListener and VideoRenderListener, which read watchListener and currentVideo back from
 * this object, so those two fields are the state they share. The expected order is setPlayerView,
 * then playVideo, which prepares the source but leaves it paused, then start; pause and stop come
 * after. pause, start, playVideo and stop swallow every exception, so a failure leaves the player
 * in whatever state it had reached and reports nothing.
 */
package app.player2;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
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

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import player2.VideoItem;

import java.io.File;
import java.lang.ref.WeakReference;

import stats2.ProtocolManager;

public class VideoPlayerManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager to
     * other threads.
     */
    public static volatile VideoPlayerManager instance;

    /**
     * Lazily builds the singleton; the second null check inside the lock stops two racing threads
     * from each creating a player and a cache.
     */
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

    public SimpleExoPlayer player;
    public DefaultHttpDataSourceFactory httpDataSourceFactory;
    public DataSource.Factory cacheDataSourceFactory;
    /**
     * Held weakly so the singleton does not keep a detached view, and the context it holds, from
     * being garbage collected.
     */
    public WeakReference<PlayerView> playerViewRef;
    public PlayerWatchListener watchListener;
    public SimpleCache cache;
    public VideoItem currentVideo;

    public VideoPlayerManager() {
        // The application context is used, so the long-lived player holds no activity.
        Context context = App.getInstance().app;

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        // Volume 0 mutes every video, and nothing in this class raises it again.
        player.setVolume(0);
        player.addListener(new PlayerEventListener(this));
        player.addVideoListener(new VideoRenderListener(this));

        String userAgent = Util.getUserAgent(context, "cp");
        // Connect and read timeouts are 8000 ms each; the final true allows redirects that switch
        // between http and https.
        httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, /* listener= */ null, 8000, 8000, true);
        try {
            File cacheDir = new File(context.getCacheDir(), "creative_video_cache");
            // Least recently used entries are evicted once the cache passes 100 * 1024 * 1024
            // bytes, which is 100 MB.
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024);
            cache = new SimpleCache(cacheDir, evictor);
            // flags 3: block on cache and ignore the cache on error
            cacheDataSourceFactory = new CacheDataSourceFactory(cache, httpDataSourceFactory, new FileDataSource.Factory(), new CacheDataSinkFactory(cache, 100 * 1024 * 1024), 3, null);
        } catch (Exception e) {

            // If the cache cannot be created, reads go straight through the HTTP factory without
            // caching, so playback still works; cache may stay null in this case.
            cacheDataSourceFactory = new DefaultDataSourceFactory(context, null, httpDataSourceFactory);
        }
    }

    public void setPlayerView(@Nullable PlayerView playerView) {
        PlayerView oldPlayerView = null;
        if (playerViewRef != null) {
            oldPlayerView = playerViewRef.get();
        }
        // Only a different view triggers the move. switchTargetView detaches the player from the
        // old view and attaches it to the new one; passing null only detaches.
        if (playerView != oldPlayerView) {
            PlayerView.switchTargetView(player, oldPlayerView, playerView);
            // A null view is still wrapped, so later calls get null from get() and treat the old
            // view as absent.
            playerViewRef = new WeakReference<>(playerView);
        }
    }

    /**
     * Any type other than HLS or other (progressive) throws IllegalStateException, which playVideo swallows.
     */
    public final MediaSource createMediaSource(@NonNull Uri uri) throws IllegalStateException {
        // The type is guessed from the extension of the last path segment: for example
        // .../clip.m3u8 gives TYPE_HLS and .../clip.mp4 gives TYPE_OTHER.
        int type = Util.inferContentType(uri.getLastPathSegment());
        // Both branches read through cacheDataSourceFactory, so HLS segments and progressive files
        // alike are cached whenever the cache exists.
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    public boolean hasPlayer(@NonNull PlayerView playerView) {
        // True when the view has any player at all, not specifically this manager's.
        return playerView.getPlayer() != null;
    }

    public boolean isPlaying() {
        // Buffering counts as not playing, even when playback has been requested.
        return player.getPlaybackState() == SimpleExoPlayer.STATE_READY &&
                player.getPlayWhenReady();
    }

    public void pause() {
        try {
            // These branches only log the state; the pause decision is made below.
            if (player.getPlaybackState() == SimpleExoPlayer.STATE_BUFFERING) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "暂停播放: STATE_BUFFERING  payer = " + player);
            } else if (player.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "暂停播放: STATE_READY  payer = " + player);
            } else if (player.getPlaybackState() == SimpleExoPlayer.STATE_ENDED) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "暂停播放: STATE_ENDED  payer = " + player);
            } else if (player.getPlaybackState() == SimpleExoPlayer.STATE_IDLE) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "暂停播放: STATE_IDLE  payer = " + player);
            }

            // && binds tighter than ||: buffering alone qualifies, ready qualifies only together
            // with getPlayWhenReady().
            if (player.getPlaybackState() == SimpleExoPlayer.STATE_BUFFERING ||
                    player.getPlaybackState() == SimpleExoPlayer.STATE_READY && player.getPlayWhenReady()) {
                // ENDED, IDLE and an already paused READY player are left unchanged.
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
        }
    }

    public void start() {
        try {
            if (player.getPlaybackState() == SimpleExoPlayer.STATE_BUFFERING) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "开始播放: STATE_BUFFERING  payer = " + player);
            } else if (player.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "开始播放: STATE_READY  payer = " + player);
            } else if (player.getPlaybackState() == SimpleExoPlayer.STATE_ENDED) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "开始播放: STATE_ENDED  payer = " + player);
                // A finished video is rewound so that start replays it from the beginning instead
                // of staying at the end.
                player.seekTo(0);
            } else if (player.getPlaybackState() == SimpleExoPlayer.STATE_IDLE) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "开始播放: STATE_IDLE  payer = " + player);
            }
            // Requested in every state; from IDLE nothing plays until a source is prepared, which
            // playVideo does.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
        }
    }

    public void playVideo(@NonNull VideoItem videoItem) {
        try {
            // currentVideo is set before stopping, so listener callbacks for this load report the
            // new item.
            currentVideo = videoItem;
            try {
                // The cookie carries the login token, the video id twice under two keys, a fixed
                // fr=3 and the device cuid, separated by semicolons.
                String videoKey = "wk_video_id=" + videoItem.getId();
                String docId = ";docId=" + videoItem.getId();
                String cuid = ";cuid=" + ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(App.getInstance().app);
                String cookies = "BDUSS=" + ProtocolManager.getInstance().getLoginProvider().getBduss() + ";" + videoKey + docId + ";fr=3" + cuid;
                // Set on the shared HTTP factory's default properties, so every later request
                // sends it, including those made through the cache factory. If building it throws,
                // the previous video's cookie stays in place.
                httpDataSourceFactory.getDefaultRequestProperties().set("Cookie", cookies);
            } catch (Exception e) {
            }
            // stop(true) drops the old source and position so the new video starts fresh.
            player.stop(true);
            // An unsupported URL type throws here and is swallowed, leaving the player stopped
            // with currentVideo already pointing at the new item.
            MediaSource mediaSource = createMediaSource(Uri.parse(videoItem.getVideoUrl()));
            player.prepare(mediaSource);
            // Left paused after prepare; callers must call start to play.
            player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }

    public void setWatchListener(PlayerWatchListener watchListener) {
        // Both player listeners read this field on every event, so a replacement takes effect from
        // the next event.
        this.watchListener = watchListener;
    }

    public void stop() {
        try {
            if (player.getPlaybackState() == SimpleExoPlayer.STATE_BUFFERING) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "停止播放: STATE_BUFFERING  payer = " + player);
            } else if (player.getPlaybackState() == SimpleExoPlayer.STATE_READY) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "停止播放: STATE_READY  payer = " + player);
            } else if (player.getPlaybackState() == SimpleExoPlayer.STATE_ENDED) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "停止播放: STATE_ENDED  payer = " + player);
            } else if (player.getPlaybackState() == SimpleExoPlayer.STATE_IDLE) {
                LogUtils2.d("ValdeNorVideoPlayerManager", "停止播放: STATE_IDLE  payer = " + player);
            }
            // Resets the player, then removes the surface and detaches the view. Clearing the
            // reference means the next setPlayerView starts with no old view.
            player.stop(true);
            player.clearVideoSurface();
            if (playerViewRef != null) {
               PlayerView playerView = playerViewRef.get();
               if (playerView != null) {
                   playerView.setPlayer(null);
               }
               playerViewRef = null;
            }
        } catch (Exception e) {
        }
    }
}
