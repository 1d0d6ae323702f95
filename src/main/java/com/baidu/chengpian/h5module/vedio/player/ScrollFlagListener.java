/*
 * Forwards player events to the container's scroll flag: 1 when a video starts and 0 when it ends.
 */
package com.baidu.chengpian.h5module.vedio.player;

import com.baidu.chengpian.base.video.view.DefaultPlayWatchListener;

import player2.VideoItem;

public class ScrollFlagListener extends DefaultPlayWatchListener {
    private final VideoPlayerContainer container;

    public ScrollFlagListener(VideoPlayerContainer videoPlayerContainer) {
        container = videoPlayerContainer;
    }

    @Override
    public void onVideoStart(VideoItem video) {
        container.setScrollFlag(1);
    }

    @Override
    public void onVideoEnd(VideoItem video) {
        container.setScrollFlag(0);
    }

    /**
     * Answers true on every query and, as a side effect, sets the flag to 1.
     */
    @Override
    public boolean isPlaying2() {
        container.setScrollFlag(1);
        return true;
    }
}
