/*
 * Puts the PlayerControl interface in front of the VideoPlayerManager singleton; each method
 * delegates to it, so every facade shares one player, one attached view and one watch listener.
 */
package video.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.google.android.exoplayer2.ui.PlayerView;

import player.PlayerControl;
import player2.VideoItem;

public class PlayerFacade implements PlayerControl {
    public VideoPlayerManager manager;

    public PlayerFacade() {
        // Fetched once: after release() clears the singleton, this field still holds the manager
        // captured here.
        manager = VideoPlayerManager.getInstance();
    }

    @Override
    public void attachView(@NonNull PlayerView playerView, @NonNull VideoItem danceVideoInfo) {
        // hasPlayer is true only for a view holding this manager's player, and attaching is skipped
        // then. prepare still runs on every call.
        if (!manager.hasPlayer(playerView)) {
            manager.attachView(playerView);
        }
        manager.prepare(danceVideoInfo);
    }

    @Override
    public boolean isAttachedTo(@NonNull PlayerView playerView) {
        return manager.hasPlayer(playerView);
    }

    @Override
    public void setPlayerView(@Nullable PlayerView playerView) {
        // Unlike attachView(view, item), this moves the player without preparing media; null
        // detaches it from the current view.
        manager.attachView(playerView);
    }

    public PlayerControl asPlayer() {
        return this;
    }

    public void setWatchListener(@NonNull PlayerWatchListener watchListener) {
        // Replaces any listener set through another facade, since the manager holds only one.
        manager.setWatchListener(watchListener);
    }

    @Override
    public boolean isPlaying() {
        return manager.isPlaying();
    }

    @Override
    public void pause() {
        manager.pause();
    }

    @Override
    public void play() {
        manager.play();
    }

    @Override
    public void stop() {
        manager.stop();
    }
}
