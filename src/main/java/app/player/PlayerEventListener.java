/*
 * Forwards the shared player's state changes and errors to the PlayerWatchListener held by
 * VideoPlayerManager, passing the manager's current VideoItem with most calls. The listener is
 * read from the manager on every event, so one set or replaced later takes effect without
 * re-registering this object. When no listener is set, state changes are only logged and errors
 * are dropped.
 */
package app.player;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * 播放器事件监听
 */
class PlayerEventListener implements Player.EventListener {
    private final VideoPlayerManager manager;

    PlayerEventListener(VideoPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // This callback fires when either playWhenReady or the state changes, so one state can
        // arrive twice: for example READY with false after playVideo, then READY with true after
        // play.
        LogUtils2.d("ValdeNorVideoPlayerManager", "onPlayerStateChanged: Player状态变更：" + playbackState);
        // Returns only after logging, so every change appears in the log even when no one is
        // listening.
        if (manager.getWatchListener() == null) {
            return;
        }
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // 准备中
                manager.getWatchListener().onVideoPrepared(manager.getCurrentVideo());
                break;
            case Player.STATE_READY:
                // 可以播放
                if (playWhenReady) {
                    manager.getWatchListener().onVideoEnd(manager.getCurrentVideo());
                } else {
                    manager.getWatchListener().onVideoStart(manager.getCurrentVideo());
                }
                break;
            case Player.STATE_ENDED:
                // 播放结束
                manager.getWatchListener().onSourceChanged(manager.getCurrentVideo(), null);
                break;
            case Player.STATE_IDLE:
                // 未准备
                manager.getWatchListener().isPlaying2();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (manager.getWatchListener() != null) {
            // Only the exception's type code is passed on, not the exception or its message.
            manager.getWatchListener().onError(error.type);
        }
    }
}
