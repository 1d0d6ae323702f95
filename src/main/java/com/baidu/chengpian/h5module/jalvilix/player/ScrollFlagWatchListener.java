/*
 * Watch listener that ties the container's app-bar scroll flags to playback. Starting a video, or
 * a call to isPlaying2, makes the container scroll with the app bar, and ending a video sets the
 * flags to 0.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import com.baidu.chengpian.base.video.view.DefaultPlayWatchListener;
import com.google.android.material.appbar.AppBarLayout;

import player2.VideoItem;

public class ScrollFlagWatchListener extends DefaultPlayWatchListener {

    final VideoPlayerContainer container;

    public ScrollFlagWatchListener(VideoPlayerContainer container) {
        this.container = container;
    }

    @Override
    public void onVideoStart(VideoItem videoItem) {
        container.setScrollFlag(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
    }

    @Override
    public void onVideoEnd(VideoItem videoItem) {
        container.setScrollFlag(0);
    }

    @Override
    public boolean isPlaying2() {
        // Setting the flag is a side effect of this query, and the query always reports true.
        container.setScrollFlag(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        return true;
    }
}
