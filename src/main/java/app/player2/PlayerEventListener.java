/*
 * Translates ExoPlayer playback events into calls on the manager's PlayerWatchListener, reading
 * the manager's public watchListener and currentVideo fields at the moment each event arrives. The
 * manager registers one instance on its player at construction, so whichever listener and video
 * are set when an event fires are the ones that receive it.
 */
package app.player2;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerEventListener implements Player.EventListener{

    public final VideoPlayerManager manager;

    public PlayerEventListener(VideoPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        LogUtils2.d("ValdeNorVideoPlayerManager", "onPlayerStateChanged: Player状态变更：" + playbackState);

        if (manager.watchListener == null) {
            return;
        }
        // Each of the four playback states goes to exactly one callback with the current video.
        // READY splits on playWhenReady, so the same state yields different callbacks for playing
        // and for paused.
        switch (playbackState) {
            case SimpleExoPlayer.STATE_READY:
                if (playWhenReady) {
                    // play 事件
                    manager.watchListener.onVideoEnd(manager.currentVideo);
                } else {
                    // pause 事件
                    manager.watchListener.onVideoStart(manager.currentVideo);
                }
                break;
            case SimpleExoPlayer.STATE_BUFFERING:
                manager.watchListener.onVideoPrepared(manager.currentVideo);
                break;
            case SimpleExoPlayer.STATE_ENDED:
                manager.watchListener.onSourceChanged(manager.currentVideo, null);
                break;
            case SimpleExoPlayer.STATE_IDLE:
                manager.watchListener.isPlaying2();
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (manager.watchListener != null) {
            manager.watchListener.onError(error.type);
        }
    }
}
