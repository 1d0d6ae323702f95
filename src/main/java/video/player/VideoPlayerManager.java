/*
 * Owns one muted ExoPlayer, created lazily as a process-wide singleton, moves it between
 * PlayerViews, and loads video items over HTTP through a disk cache when that cache can be opened.
 * A caller attaches a view, then prepares a VideoItem, which sets request cookies, resets the
 * player and loads the new source paused; play() and pause() then toggle playWhenReady. Player
 * events return through PlayerEventListener and FirstFrameListener, which read watchListener and
 * videoInfo from here. Control methods swallow exceptions, so once release() has nulled the player
 * they do nothing.
 */
package video.player;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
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

import java.io.File;
import java.lang.ref.WeakReference;

import player2.VideoItem;
import stats2.ProtocolManager;

public class VideoPlayerManager {

    /**
     * Volatile so the double-checked locking in getInstance() never hands another thread a partly
     * constructed manager.
     */
    public static volatile VideoPlayerManager            instance;
    /**
     * Weak so a discarded view can be collected; attachView() and stop() treat a cleared reference
     * like no view.
     */
    public                 WeakReference<PlayerView>     playerViewRef;
    public                 PlayerWatchListener           watchListener;
    public                 SimpleExoPlayer               player;
    public                 SimpleCache                   cache;
    /**
     * Kept so prepare() can set the Cookie header on it; both source factories below wrap this
     * one, so the header reaches every later network request.
     */
    public                 DefaultHttpDataSourceFactory  dataSourceFactory;
    public                 DataSource.Factory sourceFactory;
    public                 VideoItem                     videoInfo;

    public VideoPlayerManager() {
        Context app = App.getInstance().app;
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        player = new SimpleExoPlayer.Builder(app).setTrackSelector(trackSelector).build();
        player.setVolume(0f);
        player.addListener(new PlayerEventListener(this));
        player.addVideoListener(new FirstFrameListener(this));
        String userAgent = Util.getUserAgent(app, "cp");
        // 8 * 1000 gives 8000 ms connect and read timeouts; true allows redirects that switch
        // between http and https.
        dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8 * 1000, 8 * 1000, true);
        try {
            File cacheDir = new File(app.getCacheDir(), "millet_circle_video_cache");
            // The evictor keeps the directory under 100 * 1024 * 1024 = 104857600 bytes, dropping
            // least recently used content first; SimpleCache refuses a directory another instance
            // already holds, which lands in the catch below.
            cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024));
            // Reads hit the cache first and otherwise the network, writing fetched data back in
            // fragments of up to 100 MiB; the flags make a reader wait on a locked span and fall
            // back to the network on cache errors.
            sourceFactory = new CacheDataSourceFactory(cache, dataSourceFactory, new FileDataSource.Factory(), new CacheDataSinkFactory(cache, 100 * 1024 * 1024), CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
        } catch (Exception e) {
            // Fallback without caching; network reads still go through dataSourceFactory, so
            // cookies set in prepare() still apply.
            sourceFactory = new DefaultDataSourceFactory(app, null, dataSourceFactory);
        }
    }

    public static PlayerWatchListener getWatchListener(VideoPlayerManager manager) {
        return manager.watchListener;
    }

    public static VideoItem getVideoInfo(VideoPlayerManager manager) {
        return manager.videoInfo;
    }

    /**
     * The second null check, inside the lock, stops two threads that both saw null from building
     * two players and two caches.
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

    /**
     * Null detaches the player from the current view; passing the view already held does nothing,
     * so the surface is not rebound.
     */
    public void attachView(@Nullable PlayerView playerView) {
        PlayerView current = playerViewRef != null ? playerViewRef.get() : null;
        if (playerView != current) {
            PlayerView.switchTargetView(player, current, playerView);
            playerViewRef = new WeakReference<>(playerView);
        }
    }

    public final MediaSource createMediaSource(@NonNull Uri uri) throws IllegalStateException {
        // The type comes from the last path segment's extension: .m3u8 gives HLS, .mp4 gives
        // TYPE_OTHER and plays progressively, and DASH or SmoothStreaming paths throw, which
        // prepare() swallows.
        int type = Util.inferContentType(uri.getLastPathSegment());
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(sourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(sourceFactory).createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    public boolean hasPlayer(@NonNull PlayerView playerView) {
        return playerView.getPlayer() != null && playerView.getPlayer() == player;
    }

    public boolean isPlaying() {
        // Buffering counts as not playing even with playWhenReady set; a released manager reports
        // false.
        return player != null && (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady());
    }

    /**
     * Every state is only logged; the player call happens just while buffering, or when ready with
     * getPlayWhenReady() true. After release() the player is null and the caught exception makes this a no-op.
     */
    public void pause() {
        try {
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                LogUtils2.d("MelviRelVideoPlayerManager", "暂停播放: STATE_BUFFERING  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_READY) {
                LogUtils2.d("MelviRelVideoPlayerManager", "暂停播放: STATE_READY  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                LogUtils2.d("MelviRelVideoPlayerManager", "暂停播放: STATE_ENDED  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_IDLE) {
                LogUtils2.d("MelviRelVideoPlayerManager", "暂停播放: STATE_IDLE  payer = " + player);
            }
            if (player.getPlaybackState() == Player.STATE_BUFFERING || (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady())) {
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the ended state calls seekTo(0L) before setPlayWhenReady(true). Exceptions, including a null player after
     * release(), are swallowed.
     */
    public void play() {
        try {
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                LogUtils2.d("MelviRelVideoPlayerManager", "开始播放: STATE_BUFFERING  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_READY) {
                LogUtils2.d("MelviRelVideoPlayerManager", "开始播放: STATE_READY  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                LogUtils2.d("MelviRelVideoPlayerManager", "开始播放: STATE_ENDED  payer = " + player);
                player.seekTo(0L);
            } else if (player.getPlaybackState() == Player.STATE_IDLE) {
                LogUtils2.d("MelviRelVideoPlayerManager", "开始播放: STATE_IDLE  payer = " + player);
            }
            // In the idle state, such as after stop() cleared the media, this only sets the flag;
            // nothing plays until prepare() loads a source.
            player.setPlayWhenReady(true);
        } catch (Exception e) {
        }
    }

    public void prepare(@NonNull VideoItem danceVideoInfo) {
        try {
            // Stored before loading so events raised by the new source report this item; it stays
            // set even if loading below fails.
            videoInfo = danceVideoInfo;

            // Own try block so a failure building the cookie leaves the previous header in place
            // and still lets the video load.
            try {
                String videoIds = "wk_video_id=" + danceVideoInfo.getVideoId();
                String docids = ";docId=" + danceVideoInfo.getVideoId();
                String cuids = ";cuid=" + ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(App.getInstance().app);
                String cookies = "BDUSS="+ProtocolManager.getInstance().getLoginProvider().getBduss()+";" + videoIds + docids + ";fr=3" + cuids;
                // Default request properties apply to every later request from this factory, so
                // the header persists until the next prepare() replaces it.
                dataSourceFactory.getDefaultRequestProperties().set("Cookie", cookies);
            } catch (Exception e) {
            }
            // Resets position and drops the previous source so nothing from the old item plays
            // while the new one loads.
            player.stop(true);
            // An unsupported or unparsable URL throws into the outer catch, so prepare and setPlayWhenReady(false) are
            // skipped.
            MediaSource mediaSource = createMediaSource(Uri.parse(danceVideoInfo.getVideoUrl()));
            player.prepare(mediaSource);
            player.setPlayWhenReady(false);
        } catch (Exception e) {
        }
    }

    public void release() {
        try {
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                LogUtils2.d("MelviRelVideoPlayerManager", "释放资源: STATE_BUFFERING  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_READY) {
                LogUtils2.d("MelviRelVideoPlayerManager", "释放资源: STATE_READY  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                LogUtils2.d("MelviRelVideoPlayerManager", "释放资源: STATE_ENDED  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_IDLE) {
                LogUtils2.d("MelviRelVideoPlayerManager", "释放资源: STATE_IDLE  payer = " + player);
            }
            player.clearVideoSurface();
            player.release();
            // With player null, each control method throws inside its own try and does nothing; a
            // second release() stops at its first line the same way.
            player = null;
            playerViewRef = null;
            // The next getInstance() builds a fresh manager, player and SimpleCache on the same
            // directory, so this cache lets go of the directory first.
            instance = null;
            if (cache != null) {
                cache.release();
                cache = null;
            }
        } catch (Exception e) {
        }
    }

    public void setWatchListener(PlayerWatchListener watchListener) {
        // Only one listener is kept: setting one replaces the last, and null silences all
        // callbacks because both listeners check for null.
        this.watchListener = watchListener;
    }

    public void stop() {
        try {
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                LogUtils2.d("MelviRelVideoPlayerManager", "停止播放: STATE_BUFFERING  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_READY) {
                LogUtils2.d("MelviRelVideoPlayerManager", "停止播放: STATE_READY  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                LogUtils2.d("MelviRelVideoPlayerManager", "停止播放: STATE_ENDED  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_IDLE) {
                LogUtils2.d("MelviRelVideoPlayerManager", "停止播放: STATE_IDLE  payer = " + player);
            }
            // Unlike pause(), this drops the loaded media, so play() alone will not resume; a new
            // prepare() is needed.
            player.stop(true);
            player.clearVideoSurface();
            // Unbinding the view and forgetting it means the next attachView() sees no current
            // view and simply binds the new one.
            if (playerViewRef != null) {
                PlayerView view = playerViewRef.get();
                if (view != null) {
                    view.setPlayer(null);
                }
                playerViewRef = null;
            }
        } catch (Exception e) {
        }
    }

}
