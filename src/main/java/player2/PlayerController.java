package player2;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

/**
 * Controls of the shared playlist player, as the video pages use them.
 */
public interface PlayerController {
    void play(PlayerView playerView, List<VideoItem> videos, int index);

    void startPlay(PlayerView playerView, List<VideoItem> videos, int index);

    void play(int index);

    void next();

    void retry();

    void replay();

    void refresh();

    void attach();

    void playOrPause();

    void pause();

    void resume();

    void start();

    void stop();

    void release();

    /** ratio is the share of the duration to jump to, from 0 to 1. */
    void seekTo(float ratio);

    void setSpeed(float speed);

    float getSpeed();

    long getDuration();

    String getTitle();

    boolean isPlaying();

    boolean isPaused();

    boolean isPausing();

    boolean isPlayFinished();

    boolean isStopped();

    void addWatchListener(PlayerWatchListener listener);

    void removeWatchListener(PlayerWatchListener listener);

    void setWatchListener(PlayerWatchListener listener);
}
