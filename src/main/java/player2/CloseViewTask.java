package player2;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

/**
 * Controls of a playlist of videos shown in one PlayerView, as PlaylistPlayer offers them.
 */
public interface CloseViewTask {
    void playList(PlayerView view, List<VideoItem> list, int index);

    void playVideo(PlayerView view, VideoItem item);

    void pause();

    void resume();

    void release();

    void stop();

    long getDuration();

    void playOrPause();

    void replayCurrent();

    String getCurrentTitle();

    void setSpeed(float speed);

    float getSpeed();

    void setVolume(float volume);

    void seekTo(long posInSeconds);

    boolean isPlaying();

    boolean isPausing();

    boolean isPaused();

    boolean isReady();

    void playCurrent();

    void next();

    void play(int index);

    void addWatchListener(PlayerWatchListener listener);

    void removeWatchListener(PlayerWatchListener listener);
}
