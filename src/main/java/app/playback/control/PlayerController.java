/*
 * Contract for a video player covering play, pause, stop, a playing check and view attachment.
 * bindView does nothing unless an implementation overrides it.
 */
package app.playback.control;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import player2.VideoItem;

import com.google.android.exoplayer2.ui.PlayerView;

public interface PlayerController {
    void play();

    void pause();

    void stop();

    boolean isPlaying();

    void setView(@Nullable PlayerView view);

    default void bindView(@NonNull PlayerView playerView, @NonNull VideoItem video) {
        // no-op
    }

    boolean isBoundTo(@NonNull PlayerView playerView);
}
