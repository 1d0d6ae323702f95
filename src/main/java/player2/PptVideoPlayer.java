/*
 * Wraps one ExoPlayer that plays a document's video from a url and reports state, progress, seeks,
 * errors and the first frame to a PlayerWatchListener. play and playKeepPosition set videoInfo,
 * put a Cookie header on the shared HTTP data source factory, add the common params to the url,
 * build an HLS or progressive source and prepare the player. PlayerEventListener reacts to state
 * changes: when the player is ready and playing it starts ProgressHandler, which posts itself
 * again every 10 ms while playback continues and pushes position, duration and buffer to the
 * listener. release tears the player down and clears the shared instance, so the next getInstance
 * builds a new one.
 */
package player2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import component.toolkit.utils.App;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import app.config3.ApiConfig;

import reader.prefs.ReaderCache;

import stats2.ProtocolManager;

import java.util.Map;

public class PptVideoPlayer {

    /**
     * Shared instance, created on first use by getInstance and set back to null by release.
     */
    public static volatile PptVideoPlayer instance;
    public Handler handler;
    public PlayerWatchListener watchListener;
    /**
     * Video currently loaded. play and playKeepPosition set it, every listener callback receives
     * it, and addCommonParams reads its docId.
     */
    public VideoItem videoInfo;
    public SimpleExoPlayer player;
    public AutoPlayController autoPlayController;

    public com.google.android.exoplayer2.upstream.DefaultHttpDataSource dataSourceFactory;
    /**
     * Its default request properties hold the Cookie header set on each play, so requests made
     * through cacheDataSourceFactory send that cookie.
     */
    public com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory httpDataSourceFactory;
    public DefaultDataSourceFactory cacheDataSourceFactory;

    public PptVideoPlayer(PlayerWatchListener listener) {
        // Bound to the calling thread's Looper, so the constructor must run on a thread that has
        // one; progress updates are then handled on that thread.
        handler = new ProgressHandler(Looper.myLooper());

        watchListener = listener;
        autoPlayController = new AutoPlayController(this);

        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        String userAgent = Util
                .getUserAgent(App.getInstance().app, "wk");
        dataSourceFactory =
                new com.google.android.exoplayer2.upstream.DefaultHttpDataSource(userAgent);

        // 8000 ms connect and read timeouts; the final true allows redirects between http and
        // https.
        httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory(userAgent, null,
                8 * 1000, 8 * 1000, true);
        // http and https requests go to httpDataSourceFactory; other schemes go to the factory's
        // built-in handlers, and the null argument means no transfer listener.
        cacheDataSourceFactory = new DefaultDataSourceFactory(App.getInstance().app, null,
                httpDataSourceFactory);

        player = new SimpleExoPlayer.Builder(App.getInstance().app)
                .setTrackSelector(trackSelector).build();

        // Both listeners are inner classes that use this object's handler, watchListener and
        // videoInfo.
        player.addListener(new PlayerEventListener());
        player.addVideoListener(new VideoEventListener());
    }

    /**
     * The class lock ensures only one instance is created; later calls ignore their argument and
     * return the existing player with its first listener.
     */
    public static PptVideoPlayer getInstance(PlayerWatchListener watchListener) {
        synchronized (PptVideoPlayer.class) {
            if (instance == null) {
                instance = new PptVideoPlayer(watchListener);
            }
            return instance;
        }
    }

    public void setPlayerView(PlayerView view) {
        view.setPlayer(player);
    }

    /**
     * Only HLS and other (progressive) types from Util.inferContentType on the last path segment get a source. Any other type throws,
     * which play and playKeepPosition catch without telling the listener.
     */
    public final MediaSource buildMediaSource(Uri uri) {
        int type = Util.inferContentType(uri.getLastPathSegment());
        // For example, a last path segment ending in .m3u8 maps to TYPE_HLS, while a plain .mp4
        // name maps to TYPE_OTHER.
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    public long getDuration() {
        if (player != null) {
            // Before the player knows the duration, this returns C.TIME_UNSET rather than 0.
            return player.getDuration();
        } else {
            return 0;
        }
    }

    // Appends the common request params to ppt play urls; any failure keeps the original url.
    public final String addCommonParams(String url) {
        try {
            if (!url.contains("appapi/doc/playppt")) {
                return url;
            }

            Map<String, String> commonParamsMap = ProtocolManager.getInstance()
                    .getHostProvider().getCommonParamsMap();
            // Adds docId to the map the provider returns, so it is sent with the common params. A
            // null videoInfo throws here, and the catch then returns the original url.
            commonParamsMap.put("docId", videoInfo.getDocId());
            String paramUrl = url;
            if (commonParamsMap.size() > 0) {
                int index = 0;
                // Only the first entry chooses a separator. For example, .../playppt with k1=v1
                // and k2=v2 becomes .../playppt?k1=v1&k2=v2; a url ending in ? gets no extra
                // separator, and one that already has a query gets & first.
                for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
                    if (index == 0) {
                        if (!paramUrl.contains("?")) {
                            paramUrl = paramUrl + "?" + entry.getKey() + "=" + entry.getValue();
                        } else {
                            if (paramUrl.endsWith("?")) {
                                paramUrl = paramUrl + entry.getKey() + "=" + entry.getValue();
                            } else {
                                paramUrl = paramUrl + "&" + entry.getKey() + "=" + entry.getValue();
                            }
                        }
                    } else {
                        paramUrl = paramUrl + "&" + entry.getKey() + "=" + entry.getValue();
                    }
                    index++;
                }
            }

            // A non-empty result from ApiConfig.emptyString replaces the url; otherwise the url
            // with params is returned.
            String signUrl = ApiConfig.emptyString(paramUrl);
            if (!TextUtils.isEmpty(signUrl)) {
                return signUrl;
            }
            return paramUrl;
        } catch (Exception e) {
            return url;
        }
    }

    public boolean isEnded() {
        if (player == null) {
            return false;
        }
        return player.getPlaybackState() == Player.STATE_ENDED;
    }

    public boolean isIdle() {
        if (player == null) {
            return false;
        }
        return player.getPlaybackState() == Player.STATE_IDLE;
    }

    public boolean isLoading() {
        if (player == null) {
            return false;
        }
        // Ready-but-paused also counts as loading, so isLoading and isPaused are both true in that
        // state.
        return player.getPlaybackState() == Player.STATE_BUFFERING
                || (player.getPlaybackState() == Player.STATE_READY
                && !player.getPlayWhenReady());
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.getPlaybackState() == Player.STATE_READY
                && player.getPlayWhenReady();
    }

    public boolean isPaused() {
        if (player == null) {
            return false;
        }
        return player.getPlaybackState() == Player.STATE_READY
                && !player.getPlayWhenReady();
    }

    public boolean isBuffering() {
        if (player == null) {
            return false;
        }
        return player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    public void pause() {
        if (player == null) {
            return;
        }
        // Acts only while buffering or actively playing; idle, ended and already-paused states are
        // left as they are.
        if (player.getPlaybackState() == Player.STATE_BUFFERING
                || (player.getPlaybackState() == Player.STATE_READY
                && player.getPlayWhenReady())) {
            player.setPlayWhenReady(false);
        }
    }

    public void play(VideoItem video) {
        // While ReaderCache reports not visible, the call does nothing, and the previous video and
        // videoInfo stay in place.
        if (!ReaderCache.getInstance().isVisible()) {
            return;
        }

        // Stops the progress loop before stopping the player, so no update for the old video runs
        // after the switch.
        handler.removeMessages(ProgressHandler.MSG_WHAT_UPDATE_PROGRESS);
        if (player == null) {
            return;
        }
        // stop without reset keeps the player reusable, so prepare below can load the new source.
        player.stop();
        videoInfo = video;

        // Login token, the doc id under two cookie names, fr=3, and cuid only when a device info
        // provider exists. For example: BDUSS=t;wk_video_id=d;docId=d;fr=3;cuid=c.
        String cookie = PlayerConstants.PLAY_COOKIE_BDUSS + "=" + ProtocolManager.getInstance().getLoginProvider().getBduss() + ";"
                + PlayerConstants.PLAY_COOKIE_WK_VIDEO_ID + "=" + video.getDocId() + ";"
                + PlayerConstants.PLAY_COOKIE_DOC_ID + "=" + video.getDocId() + ";"
                + "fr=3" + (ProtocolManager.getInstance() != null
                            && ProtocolManager.getInstance().getDeviceInfoProvider() != null
                            ? ";" + PlayerConstants.PLAY_COOKIE_CUID + "=" + ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(App.getInstance().app) : "");
        // Setting the cookie on the shared factory's defaults applies it to every later request,
        // including those of the source built below.
        httpDataSourceFactory.getDefaultRequestProperties()
                .set(
                        PlayerConstants.PLAY_COOKIE_KEY,
                        cookie);

        try {
            // The source is built before the playability check, so an unsupported url type throws
            // into the silent catch even when the video is unplayable.
            MediaSource mediaSource = buildMediaSource(Uri.parse(addCommonParams(video.getVideoUrl())));
            if (!video.isPlayable()) {
                watchListener.onVideoUnavailable();
                return;
            }
            watchListener.onPrepareStart(-1);

            player.prepare(mediaSource);

            // Only auto play sets playWhenReady here; otherwise the flag keeps whatever value it
            // had before.
            if (autoPlayController.isAutoPlay()) {
                player.setPlayWhenReady(true);
            }
        } catch (Exception e) {
        }
    }

    public void togglePlayPause() {
        if (player == null) {
            return;
        }
        // Ignored unless the player is ready, so a toggle while buffering, idle or ended changes
        // nothing.
        if (player.getPlaybackState() == Player.STATE_READY) {
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            } else {
                player.setPlayWhenReady(true);
            }
        }
    }

    public void release() {
        if (player == null) {
            return;
        }
        // Detaches the surface before release. Clearing instance and player afterwards makes the
        // null-guarded methods return early and lets getInstance build a fresh player.
        player.clearVideoSurface();
        player.release();
        if (autoPlayController != null) {
            autoPlayController.release();
        }
        handler.removeMessages(ProgressHandler.MSG_WHAT_UPDATE_PROGRESS);
        instance = null;
        player = null;
    }

    /**
     * Works like play, but without the visibility check or auto play, and it restores the old
     * position after loading the new source.
     */
    public void playKeepPosition(VideoItem video) {
        handler.removeMessages(ProgressHandler.MSG_WHAT_UPDATE_PROGRESS);
        if (player == null) {
            return;
        }
        // Read before stop and prepare replace the current media.
        long currentPosition = player.getCurrentPosition();
        player.stop();

        videoInfo = video;

        String cookie = PlayerConstants.PLAY_COOKIE_BDUSS + "=" + ProtocolManager.getInstance().getLoginProvider().getBduss() + ";"
                + PlayerConstants.PLAY_COOKIE_WK_VIDEO_ID + "=" + video.getDocId() + ";"
                + PlayerConstants.PLAY_COOKIE_DOC_ID + "=" + video.getDocId() + ";"
                + "fr=3" + (ProtocolManager.getInstance() != null
                            && ProtocolManager.getInstance().getDeviceInfoProvider() != null
                            ? ";" + PlayerConstants.PLAY_COOKIE_CUID + "=" + ProtocolManager.getInstance().getDeviceInfoProvider().getCuid(App.getInstance().app) : "");
        httpDataSourceFactory.getDefaultRequestProperties()
                .set(
                        PlayerConstants.PLAY_COOKIE_KEY,
                        cookie);

        try {
            MediaSource mediaSource = buildMediaSource(Uri.parse(addCommonParams(video.getVideoUrl())));
            if (!video.isPlayable()) {
                watchListener.onVideoUnavailable();
                return;
            }
            watchListener.onPrepareStart(-1);

            player.prepare(mediaSource);

            // Only -1 is skipped; any other value, including 0, is applied to the new source.
            if (currentPosition != -1L) {
                player.seekTo(currentPosition);
            }
        } catch (Exception e) {
        }
    }

    public void seekToFraction(float fraction) {
        if (player == null) {
            return;
        }

        // Seeks only while ready or buffering. The fraction is clamped to 0..1, so for example
        // 0.25 of a 200000 ms video seeks to 50000 ms, and 1.7 seeks to the end.
        if (player.getPlaybackState() == Player.STATE_READY
                || player.getPlaybackState() == Player.STATE_BUFFERING) {
            if (fraction > 1) {
                fraction = 1;
            }
            if (fraction < 0) {
                fraction = 0;
            }
            long duration = player.getDuration();
            long seekPosition = (long) (fraction * duration);
            player.seekTo(seekPosition);
        }
    }

    public void seekToSeconds(long seconds) {
        if (player == null) {
            return;
        }

        // For example, 90 seconds becomes 90000 ms. There is no clamping, so values past the
        // duration go straight to the player.
        long seekPosition = seconds * 1000;
        player.seekTo(seekPosition);
    }

    public void setPlaybackSpeed(float speed) {
        if (player != null) {
            PlaybackParameters playbackParameters =
                    new PlaybackParameters(speed, 1.0F);
            player
                    .setPlaybackParameters(playbackParameters);
        }
    }

    public void resumeIfAutoPlay() {
        // Resumes when auto play is on and the player is buffering, or when it is ready and paused
        // whatever the auto play setting. It reads player without a null check, so it must not be
        // called after release.
        if ((autoPlayController.isAutoPlay() && player.getPlaybackState() == Player.STATE_BUFFERING)
                || (player.getPlaybackState() == Player.STATE_READY
                && !player.getPlayWhenReady())) {
            player.setPlayWhenReady(true);
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void mute() {
        if (player == null) {
            return;
        }

        // stop(true) also resets the player and drops its media, so playback needs play or
        // playKeepPosition to prepare again.
        player.stop(true);
    }

    /**
     * Progress loop: each message sends one update, then posts itself again after 10 ms while the
     * player is ready and playing, and stops by itself otherwise.
     */
    public class ProgressHandler extends Handler {
        private static final int MSG_WHAT_UPDATE_PROGRESS = 1;

        public ProgressHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Position is in seconds as a float, while duration is truncated to whole seconds. For
            // example, 61500 ms of 120900 ms gives 61.5, 120 and a percent of 0.5125.
            float position = player.getCurrentPosition() / 1000f;
            long duration = player.getDuration() / 1000;
            float dur = duration;
            float percent = position / dur;
            int buffered = player.getBufferedPercentage();

            watchListener.onProgressUpdate(videoInfo, position, duration, percent, buffered);

            // Removing first keeps at most one message pending, even if another path already
            // posted one.
            handler.removeMessages(MSG_WHAT_UPDATE_PROGRESS);
            if (player.getPlaybackState() == Player.STATE_READY
                    && player.getPlayWhenReady()) {
                sendEmptyMessageDelayed(MSG_WHAT_UPDATE_PROGRESS, 10);
            }
        }
    }

    public class VideoEventListener implements VideoListener {
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        }

        @Override
        public void onRenderedFirstFrame() {
            // Fires when the first frame is drawn after a prepare.
            watchListener.onStart2();
        }
    }

    public class PlayerEventListener implements Player.EventListener {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // Only logs to standard output; the listener is not told.
            System.out.println("-----onLoadingChanged------视频播放ppt，正在缓冲");
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Buffering calls onVideoPrepared. Ready while playing calls onVideoEnd and starts the
            // progress loop. Ready while paused stops the loop and calls onVideoStart. Ended calls
            // onSourceChanged with null.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_BUFFERING: {
                    watchListener.onVideoPrepared(videoInfo);
                    break;
                }
                case Player.STATE_READY: {
                    // While hidden, the ready state is ignored, so the progress loop is neither
                    // started nor stopped.
                    if (!ReaderCache.getInstance().isVisible()) {
                        return;
                    }

                    if (playWhenReady) {
                        watchListener.onVideoEnd(videoInfo);

                        handler.sendEmptyMessage(ProgressHandler.MSG_WHAT_UPDATE_PROGRESS);
                    } else {
                        handler.removeMessages(ProgressHandler.MSG_WHAT_UPDATE_PROGRESS);

                        watchListener.onVideoStart(videoInfo);
                    }
                    break;
                }
                case Player.STATE_ENDED: {
                    watchListener.onSourceChanged(videoInfo, null);
                    break;
                }
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            error.printStackTrace();
            // Only the error type reaches the listener; nothing here retries playback.
            watchListener.onError(error.type);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onSeekProcessed() {
            // Skips seeks that happen before any video is set or after release.
            if (player == null || videoInfo == null) {
                return;
            }

            // Stored in whole seconds on videoInfo before the listener is notified; for example,
            // 45999 ms becomes 45.
            long position = player.getCurrentPosition() / 1000;
            videoInfo.setSeekPosition(position);
            watchListener.onSeek(videoInfo, position);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }
    }
}
