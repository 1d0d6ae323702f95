/*
 * Implements the playback controller interface by passing its calls to the VideoPlayerManager
 * obtained from getInstance. Binding attaches the view only when the manager does not already hold
 * it, then plays the given video; the pause, play, stop and isPlaying calls act on whatever view
 * and video the manager currently has.
 */
package app.player2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.google.android.exoplayer2.ui.PlayerView;

import player2.VideoItem;

public class PlayerController implements app.playback.control.PlayerController {

    public VideoPlayerManager loader;

    public PlayerController() {
        loader = VideoPlayerManager.getInstance();
    }

    @Override
    public void bindView(@NonNull PlayerView view, @NonNull VideoItem video) {
        if (!loader.hasPlayer(view)) {
            loader.setPlayerView(view);
        }
        // Runs on every bind, including when the view was already attached, so rebinding the same
        // view still plays the given video.
        loader.playVideo(video);
    }

    @Override
    public boolean isBoundTo(@NonNull PlayerView view) {
        return loader.hasPlayer(view);
    }

    @Override
    public void setView(@Nullable PlayerView view) {
        // Null is accepted here and passed unchanged to the manager.
        loader.setPlayerView(view);
    }

    /**
     * Returns this same object, typed as the interface.
     */
    public app.playback.control.PlayerController asPlayer() {
        return this;
    }

    public void addWatchListener(@NonNull PlayerWatchListener listener) {
        loader.setWatchListener(listener);
    }

    @Override
    public boolean isPlaying() {
        return loader.isPlaying();
    }

    @Override
    public void pause() {
        loader.pause();
    }

    @Override
    public void play() {
        loader.start();
    }

    @Override
    public void stop() {
        loader.stop();
    }
}
