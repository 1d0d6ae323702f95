/*
 * Exposes current progress and total duration, and lets callers add or remove player event
 * listeners.
 */
package audio.player;

import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;

/**
 * 播放事件，当前进度
 */
public interface PlayerEventSource {
    /**
     * 当前进度
     */
    int getCurrentPosition();

    /**
     * 当前整体时长
     */
    int getDuration();

    void addListener(OnPlayerEventListener listener);

    void removeListener(OnPlayerEventListener listener);
}
