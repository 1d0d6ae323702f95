/*
 * Abstracts control of an ExoPlayer PlayerView: binding a view to a video item, checking which
 * view is bound, and play, pause and stop.
 */
package player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;

import player2.VideoItem;

public interface PlayerControl {

    /**
     * The default body does nothing, so implementers that don't override it ignore attach
     * requests.
     */
    default void attachView(@NonNull PlayerView playerView, @NonNull VideoItem videoItem) {

    }

    boolean isAttachedTo(@NonNull PlayerView playerView);

    void setPlayerView(@Nullable PlayerView playerView);


    boolean isPlaying();

    void pause();

    void play();

    void stop();

}
