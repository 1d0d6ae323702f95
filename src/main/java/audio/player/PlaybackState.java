/*
 * Read-only view of the player: whether it plays, the current audio item and its position.
 */
package audio.player;

import com.baidu.chengpian.audio.player.bean.AudioTile;

public interface PlaybackState {
    /**
     * 是否播放中
     */
    boolean isPlaying();

    /**
     * 当前播放的音频信息
     */
    AudioTile getPlayingAudio();

    /**
     * 当前播放的位置
     */
    int getCurrentAudioPosition();
}
