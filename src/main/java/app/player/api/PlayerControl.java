/*
 * Contract for a player that can play, pause, stop and attach to a PlayerView; setting an event
 * listener is optional and does nothing by default.
 */
package app.player.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;

import player2.VideoItem;

public interface PlayerControl {
    boolean isPlaying();

    void pause();

    void play();

    void stop();

    boolean canBindView(@NonNull PlayerView view);

    void bindView(@Nullable PlayerView playerView);

    default void setEventListener(@NonNull PlayerView view, @NonNull VideoItem videoItem) {
    }
}
