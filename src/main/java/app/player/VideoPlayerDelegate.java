/*
 * Implements PlayerControl by passing every call on to the VideoPlayerManager singleton, so each
 * delegate controls the same shared player. To start a video, it first attaches the PlayerView if
 * the manager does not hold it yet, then plays the item. Playback state and controls read and
 * change the manager directly.
 */
package app.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.api.PlayerControl;
import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.google.android.exoplayer2.ui.PlayerView;
import player2.VideoItem;

public class VideoPlayerDelegate implements PlayerControl {

    /**
     * This is taken from getInstance(), so changes made through one delegate are seen by all the
     * others.
     */
    public VideoPlayerManager helper;

    public VideoPlayerDelegate() {
        helper = VideoPlayerManager.getInstance();
    }

    @Override
    public void setEventListener(@NonNull PlayerView playerView, @NonNull VideoItem item) {
        // The view is set only if the manager does not already hold it, so the view is not
        // attached twice before playVideo.
        if (!helper.hasPlayer(playerView)) {
            helper.setPlayerView(playerView);
        }
        helper.playVideo(item);
    }

    @Override
    public boolean canBindView(@NonNull PlayerView view) {
        return helper.hasPlayer(view);
    }

    @Override
    public void bindView(@Nullable PlayerView playerView) {
        helper.setPlayerView(playerView);
    }

    /**
     * This returns the delegate itself, since it already implements PlayerControl.
     */
    public PlayerControl getPlayer() {
        return this;
    }

    public void removeWatchListener(@NonNull PlayerWatchListener watchListener) {
        helper.setWatchListener(watchListener);
    }

    @Override
    public boolean isPlaying() {
        return helper.isPlaying();
    }

    @Override
    public void pause() {
        helper.pause();
    }

    @Override
    public void play() {
        helper.play();
    }

    @Override
    public void stop() {
        helper.stop();
    }
}
