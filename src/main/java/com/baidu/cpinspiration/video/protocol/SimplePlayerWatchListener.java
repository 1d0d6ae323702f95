/*
 * No-op adapter for PlayerWatchListener: every callback has an empty body and isPlaying2 reports
 * false, so a subclass can override only the events it cares about.
 */
package com.baidu.cpinspiration.video.protocol;

import com.baidu.chengpian.base.video.PlayerWatchListener;

import player2.VideoItem;

public class SimplePlayerWatchListener implements PlayerWatchListener {
    @Override
    public void onStart2() {

    }

    @Override
    public void onSourceChanged(VideoItem videoItem, VideoItem videoItem2) {

    }

    @Override
    public void onPause2() {

    }

    @Override
    public void onPlayStateChanged(int state) {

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
    public void onVideoPrepared(VideoItem playerEntry) {

    }

    @Override
    public void onProgressUpdate(VideoItem videoItem, float time, long position, float duration, int videoStatus) {

    }

    @Override
    public boolean isPlaying2() {
        // Reports not playing unless a subclass overrides it, so code using this adapter as-is
        // sees every player as stopped.
        return false;
    }

    @Override
    public void onSeek(VideoItem videoItem, long position) {

    }
}
