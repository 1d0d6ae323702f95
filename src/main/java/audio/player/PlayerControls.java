/*
 * Commands a player accepts: next/previous checks, rate, indexed play, seeking, play-pause, stop,
 * close and volume refresh.
 */
package audio.player;

/**
 * 播放器控制逻辑
 */
public interface PlayerControls {
    boolean hasNext();

    boolean hasPrev();

    /**
     * 播放下一首
     */
    void next();

    boolean setRate(float rate);

    void play(int index);

    void seekTo(int ms);

    // 播放或暂停
    void playOrPause();

    void pause();

    void stop();

    void close();

    /**
     * 刷新音量
     */
    void refreshVolume();
}
