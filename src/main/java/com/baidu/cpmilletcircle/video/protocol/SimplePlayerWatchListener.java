/*
 * A player watch listener whose callbacks all do nothing, so an instance ignores every player
 * event. A subclass can override only the callbacks it needs and inherit empty bodies for the
 * rest.
 */
package com.baidu.cpmilletcircle.video.protocol;

import com.baidu.chengpian.base.video.PlayerWatchListener;

import player2.VideoItem;

public class SimplePlayerWatchListener implements PlayerWatchListener {
    @Override
    public void onStart2() {

    }

    @Override
    public void onSourceChanged(VideoItem fromVideo, VideoItem newVideo) {

    }

    @Override
    public void onPause2() {

    }

    @Override
    public void onPlayStateChanged(int playerState) {

    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onVideoStart(VideoItem videoItem) {

    }

    @Override
    public void onVideoEnd(VideoItem videoItem) {

    }

    @Override
    public void onVideoPrepared(VideoItem videoItem) {

    }

    /**
     * Progress, timing and buffering values are all dropped here.
     */
    @Override
    public void onProgressUpdate(VideoItem videoItem, float duration, long durationMs, float percent, int bufferingPercentage) {

    }

    @Override
    public boolean isPlaying2() {
        // Always reports not playing unless a subclass overrides this.
        return false;
    }

    @Override
    public void onSeek(VideoItem videoItem, long seekTime) {

    }
}
