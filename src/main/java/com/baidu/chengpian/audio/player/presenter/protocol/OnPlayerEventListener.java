/*
 * Callbacks through which a player reports playback events to observers: track change, start,
 * pause, stop, completion, progress, volume, buffering, seeks, errors, out-of-range positions,
 * data source resets and release. Most callbacks carry the AudioTile they concern, so a listener
 * does not have to track the current item itself.
 */
package com.baidu.chengpian.audio.player.presenter.protocol;

import com.baidu.chengpian.audio.player.bean.AudioTile;

public interface OnPlayerEventListener {
    void onTrackChange(AudioTile audioTile);

    void onStart(AudioTile audioTile);

    void onStop( AudioTile audioTile);

    /**
     * 进度条
     */
    void onProgressChange(AudioTile audioTile, int audioPosition, int audioDuration);

    /**
     * 音量变化
     */
    void onVolumeChange(AudioTile audioTile, int volume, int maxVolume);


    /**
     * 暂停播放
     */
    void onPaused(AudioTile audioTile);

    /**
     * 播放完毕
     */
    void onCompletion(AudioTile audioTile);

    /**
     * 错误
     */
    void onError(String msg);

    /**
     * 播放位置越界
     */
    void onPlayPositionOutOfIndex(int currPosition);

    /**
     * dataSources 变化
     */
    void onDataSourceReset(String dataSource);


    void onSeekTo(AudioTile audioTile);


    void onRelease();

    void onBufferingUpdate(AudioTile audioTile, int percent);
}
