/*
 * Wraps one ExoPlayer instance for community videos: the constructor builds the HTTP and default
 * data source factories and the player, then attaches PlayerEventListener and VideoSizeListener,
 * which forward player events to the watch listener. prepare has to come before play: it stops the
 * player, records the current video, puts a Cookie header on the HTTP factory, builds a source
 * from the URL with common params appended, and prepares it paused. play, pause, resume and the
 * seek methods then only change playWhenReady or position, while ProgressHandler ticks report
 * progress. release tears the player down and nulls it, after which the null checks make those
 * methods return early.
 */
package video.community;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

import component.toolkit.utils.App;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import stats2.ProtocolManager;

import player2.VideoItem;

import reader.prefs.ReaderCache;

import app.config3.ApiConfig;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class CommunityVideoPlayerManager
{

    /**
     * Cleared by release; nothing in this class assigns it otherwise.
     */
    public volatile static CommunityVideoPlayerManager instance;
    public SimpleExoPlayer player;
    public DefaultDataSourceFactory mediaSourceFactory;
    public com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory httpDataSourceFactory;
    public com.google.android.exoplayer2.upstream.DefaultHttpDataSource defaultDataSourceFactory;
    public Handler handler;
    public VideoItem currentVideo;

    public PlayerWatchListener watchListener;

    public CommunityVideoPlayerManager(PlayerWatchListener watchListener) {
        // Progress ticks (message 1) run on the looper of the thread that constructs the manager.
        this.handler = new ProgressHandler(this, Looper.myLooper());
        this.watchListener = watchListener;
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory());
        String userAgent = Util.getUserAgent(App.getInstance().app, "wk");
        defaultDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource(userAgent);
        // Connect and read timeouts are 8000 ms each, and redirects between http and https are
        // allowed.
        httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, true);
        // Network URLs are served through httpDataSourceFactory, so the Cookie header set in
        // prepare reaches every HTTP request.
        mediaSourceFactory = new DefaultDataSourceFactory(App.getInstance().app, null, httpDataSourceFactory);
        player = new SimpleExoPlayer.Builder(App.getInstance().app).setTrackSelector(trackSelector).build();
        // Both listeners read manager state back through the static accessors below, so they see
        // currentVideo and player as they are at callback time.
        player.addListener(new PlayerEventListener(this));
        player.addVideoListener(new VideoSizeListener(this));
    }

    public static Handler getHandler(CommunityVideoPlayerManager manager) {
        return manager.handler;
    }

    public static SimpleExoPlayer getPlayer(CommunityVideoPlayerManager manager) {
        return manager.player;
    }

    public static VideoItem getCurrentVideo(CommunityVideoPlayerManager manager) {
        return manager.currentVideo;
    }

    public static PlayerWatchListener getWatchListener(CommunityVideoPlayerManager manager) {
        return manager.watchListener;
    }

    public void bindView(PlayerView playerView) {
        playerView.setPlayer(player);
    }

    public final MediaSource buildMediaSource(Uri uri) {
        // Only HLS and other (progressive) types get a source. Any other value throws, and prepare swallows that, so
        // nothing is prepared and no listener is called.
        int type = Util.inferContentType(uri.getLastPathSegment());
        // The type comes from the last path segment only, so query params added by
        // appendCommonParams do not affect it: "index.m3u8" gives TYPE_HLS, "clip.mp4" gives
        // TYPE_OTHER.
        switch (type) {
            case C.TYPE_HLS:
                return new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(mediaSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mediaSourceFactory).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    public final void clearListeners() {
        try {
            // Reads a field named "player" declared on the runtime class of player, then that
            // object's "listeners" field; if either field is missing, the exception is only
            // logged.
            Field field = player.getClass().getDeclaredField("player");
            field.setAccessible(true);
            Object simpleExoPlayer = field.get(player);
            if (simpleExoPlayer != null) {
                field = simpleExoPlayer.getClass().getDeclaredField("listeners");
                field.setAccessible(true);
                Object listener = field.get(simpleExoPlayer);
                // Only a CopyOnWriteArraySet is cleared; any other listener container is left
                // alone.
                if (listener != null && listener instanceof CopyOnWriteArraySet) {
                    ((CopyOnWriteArraySet) listener).clear();
                }
            }
        } catch (Exception e) {
            LogUtils2.i("CommunityVideoPlayerManager", "clearListener Exception:" + e);
        }
    }

    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    public final String appendCommonParams(String url) {
        String commonUrl = url;
        try {
            // URLs without this path are returned unchanged.
            if (url.contains("appapi/doc/playppt")) {
                Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
                // Reads currentVideo, so prepare sets it before calling here; if it is null, the
                // exception is caught and the original url is returned.
                map.put("docId", currentVideo.getDocId());
                if (map.size() > 0) {
                    Iterator iterator = map.entrySet().iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
                        // The first pair picks its separator: "h/appapi/doc/playppt" becomes
                        // "h/appapi/doc/playppt?k=v", "...playppt?" gets "k=v", and
                        // "...playppt?a=1" gets "&k=v". Every later pair is joined with "&".
                        if (index == 0) {
                            if (!commonUrl.contains("?")) {
                                commonUrl += "?" + entry.getKey() + "=" + entry.getValue();
                            }else if(commonUrl.endsWith("?")){
                                commonUrl += entry.getKey() + "=" + entry.getValue();
                            }else {
                                commonUrl += "&" + entry.getKey() + "=" + entry.getValue();
                            }
                        } else {
                            commonUrl += "&" + entry.getKey() + "=" + entry.getValue();
                        }
                        index++;
                    }
                }
                // The result of ApiConfig.emptyString replaces the built URL only when it is
                // non-empty.
                String urlStr = ApiConfig.emptyString(commonUrl);
                if (!TextUtils.isEmpty(urlStr)) {
                    commonUrl = urlStr;
                }
            }
        }catch (Exception e){
            commonUrl = url;
        }
        return commonUrl;
    }

    public boolean isBuffering() {
        if (player == null) {
            return false;
        } else {
            // Being ready with getPlayWhenReady() false also counts as buffering here.
            return player.getPlaybackState() == Player.STATE_BUFFERING
                    || (player.getPlaybackState() == Player.STATE_READY && !player.getPlayWhenReady());
        }
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        } else {
            // True only when the player is READY and set to play.
            return player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
        }
    }

    public boolean hasPlayer(PlayerView playerView) {
        return playerView.getPlayer() != null;
    }

    public void pause() {
        if (player == null) {
            return;
        }
        // Acts only while buffering or actively playing; a paused, idle or ended player is left as
        // it is.
        if (player.getPlaybackState() == Player.STATE_BUFFERING
                || (player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady())) {
            player.setPlayWhenReady(false);
        }
    }

    public void play(VideoItem videoItem) {
        try{
            // The videoItem argument is not used; only the source set up by prepare is played, and
            // the state is just logged.
            if (player.getPlaybackState() == Player.STATE_BUFFERING) {
                LogUtils2.i("CommunityVideoPlayerManager", "开始播放: STATE_BUFFERING  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_READY) {
                LogUtils2.i("CommunityVideoPlayerManager", "开始播放: STATE_READY  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                LogUtils2.i("CommunityVideoPlayerManager", "开始播放: STATE_ENDED  payer = " + player);
            } else if (player.getPlaybackState() == Player.STATE_IDLE) {
                LogUtils2.i("CommunityVideoPlayerManager", "开始播放: STATE_IDLE  payer = " + player);
            }
            // REPEAT_MODE_ALL makes the prepared source loop.
            player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ALL);
            player.setPlayWhenReady(true);
        }catch (Exception e){

        }
    }

    public void togglePlayPause() {
        if (player == null) {
            return;
        }
        // Outside READY (buffering, idle, ended) the toggle does nothing.
        if (player.getPlaybackState() == Player.STATE_READY) {
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            } else {
                player.setPlayWhenReady(true);
            }
        }
    }

    public void prepare(VideoItem videoItem) {
        // While the reader is not visible, nothing is stopped or prepared and currentVideo keeps
        // its old value.
        if (!ReaderCache.getInstance().isVisible()) {
            return;
        }
        // Stops pending progress ticks for the previous video before it is replaced.
        handler.removeMessages(1);
        if (player == null) {
            return;
        }
        player.stop();
        // Must be set before appendCommonParams, which reads its docId.
        this.currentVideo = videoItem;

        // With docId 7 and a cuid, the cookie becomes
        // "BDUSS=<token>;wk_video_id=7;docId=7;fr=3;cuid=<cuid>".
        String phoneInfo = "wk_video_id=" + videoItem.getDocId();
        phoneInfo += ";docId=" + videoItem.getDocId();
        phoneInfo += ";fr=3";
        if (ProtocolManager.getInstance() != null) {
            if (ProtocolManager.getInstance().getDeviceInfoProvider() != null) {
                phoneInfo += ";cuid=" + ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(App.getInstance().app);
            }
        }

        String cookieLine = "BDUSS=" + ProtocolManager.getInstance().getLoginProvider().getBduss() + ";" + phoneInfo;
        // Set on the shared factory's default properties, so the header applies to every later
        // request until the next prepare overwrites it.
        httpDataSourceFactory.getDefaultRequestProperties().set("Cookie", cookieLine);

        try {
            // The source is built before the playable check, so an unsupported type throws here
            // and neither watch listener call happens.
            MediaSource mediaSource = buildMediaSource(Uri.parse(appendCommonParams(videoItem.getUrl())));
            if (videoItem.isPlayable()) {
                watchListener.onPlayStateChanged(-1);
                // Prepared with playWhenReady false, so it buffers but waits for play() or
                // resume() to start.
                player.prepare(mediaSource);
                LogUtils2.i("CommunityVideoPlayerManager", "开始缓冲: url = " + videoItem.getUrl() + ", player = " + player + ", this = " + this);
                player.setPlayWhenReady(false);
            } else {
                // Non-playable items are not prepared; the player stays stopped.
                watchListener.onPause2();
            }
        }catch (Exception e){

        }
    }

    public void release() {
        if (player == null) {
            return;
        }
        // Clears listeners first, when reflection succeeds, so later player events no longer reach
        // the watch listener.
        clearListeners();
        player.clearVideoSurface();
        player.release();
        // Nulling player makes the guarded methods return early from here on.
        player = null;
        handler.removeMessages(1);
        instance = null;
    }

    public void seekToProgress(float progress) {
        if (player == null) {
            return;
        }
        // Seeks only in READY or BUFFERING, since the duration is not known when idle.
        if (player.getPlaybackState() == Player.STATE_READY
                || player.getPlaybackState() == Player.STATE_BUFFERING) {
            float p = progress;
            if (progress > 1) {
                p = 1;
            } else if (progress < 0) {
                p = 0;
            }
            // Progress is clamped to 0..1 and scaled by the duration in ms: 0.5 of 120000 ms seeks
            // to 60000, and 1.3 is treated as 1.
            long position = (long) (player.getDuration() * p);
            player.seekTo(position);
        }
    }

    public void seekTo(long position) {
        if (player == null) {
            return;
        }
        // position is in seconds and is converted to ms: 15 seeks to 15000.
        player.seekTo(position * 1000);
    }

    public void resume() {
        if (player == null) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_BUFFERING
                || (player.getPlaybackState() == Player.STATE_READY && !player.getPlayWhenReady())) {
            player.setPlayWhenReady(true);
        }
    }
}
