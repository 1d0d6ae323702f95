/*
 * Callback contract through which a video player reports errors, source changes, start, end,
 * preparation, progress, seeking and play state to a watcher, plus a query for whether it is
 * playing. The methods without a body must be implemented; the default methods do nothing, so an
 * implementer overrides only the ones it needs.
 */
package com.baidu.chengpian.base.video;

import android.content.res.Configuration;

import player2.VideoItem;

public interface PlayerWatchListener {
    void onError(int error);
    void onSourceChanged(VideoItem fromVideo, VideoItem newVideo);
    void onVideoStart(VideoItem videoItem);
    void onVideoEnd(VideoItem videoItem);
    void onVideoPrepared(VideoItem videoItem);
    void onProgressUpdate(VideoItem videoItem, float ratio, long position, float bufferRatio, int watchedTime);
    default void onConfigurationChanged(Configuration newConfig) {

    }
    default void onBufferingChanged(boolean isBuffering) {

    }
    default void onPrepared() {

    }
    /** The video is not playable, so nothing is prepared. */
    default void onVideoUnavailable() {
    }
    /** Preparing a source starts. */
    default void onPrepareStart(int position) {
    }
    void onStart2();
    void onPause2();
    void onPlayStateChanged(int playState);
    default void onStop() {
    }
    boolean isPlaying2();
    void onSeek(VideoItem videoItem, long seekTime);
}
