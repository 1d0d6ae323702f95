/*
 * Forwards player callbacks to one video holder. Source changes and errors schedule the cover to
 * be shown again, and the start of playback schedules it to be hidden. A source change also reruns
 * the holder's stored find-next task.
 */
package com.baidu.cp.tab.creative.holder;

import player2.VideoItem;

import com.baidu.cp.tab.creative.video.protocol.SimplePlayerWatchListener;

public class VideoWatchListener extends SimplePlayerWatchListener {
    private final ValdeNorVideoViewHolder holder;

    public VideoWatchListener(ValdeNorVideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSourceChanged(VideoItem oldItem, VideoItem newItem) {
        super.onSourceChanged(oldItem, newItem);
        ValdeNorVideoViewHolder.triggerFindNext(holder);
        ValdeNorVideoViewHolder.triggerVisibilityUpdate(holder, true);
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // On start, the cover is hidden only while the bound item is marked active.
        if (null != holder.mItemData && holder.mItemData.active) {
            ValdeNorVideoViewHolder.triggerVisibilityUpdate(holder, false);
        }
    }

    @Override
    public void onError(int what) {
        super.onError(what);
        ValdeNorVideoViewHolder.triggerVisibilityUpdate(holder, true);
    }

    @Override
    public boolean isPlaying2() {
        ValdeNorVideoViewHolder.triggerVisibilityUpdate(holder, true);
        return super.isPlaying2();
    }
}
