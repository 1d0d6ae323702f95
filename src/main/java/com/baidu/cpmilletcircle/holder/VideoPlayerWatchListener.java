/*
 * Relays player callbacks to the holder it was built for, turning them into delayed cover and
 * play-icon updates through the holder's static helpers.
 */
package com.baidu.cpmilletcircle.holder;

import com.baidu.cpmilletcircle.video.protocol.SimplePlayerWatchListener;

import player2.VideoItem;

/**
 * <h1>视频播放监听类实现</h1>
 */
public class VideoPlayerWatchListener extends SimplePlayerWatchListener {

    public final MelviRelTabListVideoViewHolder holder;

    public VideoPlayerWatchListener(MelviRelTabListVideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Hides the cover and icon only while the holder's item data is marked active, so a start
        // on an inactive item leaves them shown.
        if (holder.mItemData != null && holder.mItemData.isActive) {
            MelviRelTabListVideoViewHolder.scheduleVisibility(holder, false);
        }
    }

    @Override
    public void onSourceChanged(VideoItem source, VideoItem newSource) {
        super.onSourceChanged(source, newSource);
        // A source change posts the stored find-next task, then schedules the cover to show again.
        MelviRelTabListVideoViewHolder.runFindNextItem(holder);
        MelviRelTabListVideoViewHolder.scheduleVisibility(holder, true);
    }

    @Override
    public void onError(int error) {
        super.onError(error);
        MelviRelTabListVideoViewHolder.scheduleVisibility(holder, true);
    }

    @Override
    public boolean isPlaying2() {
        MelviRelTabListVideoViewHolder.scheduleVisibility(holder, true);
        return super.isPlaying2();
    }
}
