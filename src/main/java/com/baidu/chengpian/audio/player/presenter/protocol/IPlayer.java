/*
 * Serializable control contract for an audio player: toggle, stop and pause playback, and ask
 * whether it is playing or paused, plus int entry-point codes passed under the key sourceType.
 */
package com.baidu.chengpian.audio.player.presenter.protocol;

import java.io.Serializable;

public interface IPlayer extends Serializable {
    public static final String PARAM_FROM = "sourceType";
    public static final int FROM_QUICKPLAY = 0;
    public static final int FROM_ALBUM_DETAIL = 3;
    public static final int FROM_NOTIFYCATION = 4;
    public static final int FROM_FE_OPEN = 5;
    public static final int FROM_PUSH = 8;

    /**
     * 播放或暂停
     */
    void playOrPause();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 暂停播放
     */
    void pause();

    boolean isPlaying();

    boolean isPausing();

}
