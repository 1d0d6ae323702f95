/*
 * Turns the player's playback-state changes and errors into calls on the manager's watch listener,
 * passing the manager's current video item where a callback takes one. Each state change is logged
 * first; with no listener set, nothing else happens. The listener and item are read from the
 * manager when each event arrives, so a later prepare() or setWatchListener() takes effect on the
 * next event.
 */
package video.player;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

public class PlayerEventListener implements Player.EventListener {

    public final VideoPlayerManager videoManager;

    public PlayerEventListener(VideoPlayerManager videoManager) {
        this.videoManager = videoManager;
    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        LogUtils2.d("MelviRelVideoPlayerManager", "onPlayerStateChanged: Player状态变更：" + playbackState);
        if (VideoPlayerManager.getWatchListener(videoManager) == null) {
            return;
        }
        switch (playbackState) {
            case Player.STATE_IDLE:
                VideoPlayerManager.getWatchListener(videoManager).isPlaying2();
                break;
            case Player.STATE_BUFFERING:
                VideoPlayerManager.getWatchListener(videoManager).onVideoPrepared(VideoPlayerManager.getVideoInfo(videoManager));
                break;
            case Player.STATE_READY:
                // playWhenReady true here means the player is actually playing; that case calls
                // onVideoEnd, while ready-but-paused calls onVideoStart.
                if (playWhenReady) {
                    VideoPlayerManager.getWatchListener(videoManager).onVideoEnd(VideoPlayerManager.getVideoInfo(videoManager));
                } else {
                    VideoPlayerManager.getWatchListener(videoManager).onVideoStart(VideoPlayerManager.getVideoInfo(videoManager));
                }
                break;
            case Player.STATE_ENDED:
                VideoPlayerManager.getWatchListener(videoManager).onSourceChanged(VideoPlayerManager.getVideoInfo(videoManager), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (VideoPlayerManager.getWatchListener(videoManager) != null) {
            // Only the exception's integer type is passed on.
            VideoPlayerManager.getWatchListener(videoManager).onError(error.type);
        }
    }

}
