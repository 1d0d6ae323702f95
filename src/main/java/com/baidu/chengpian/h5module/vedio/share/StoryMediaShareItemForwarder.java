/*
 * Adapter item-click listener that passes each tapped ShareItemEntity, along with the
 * StoryMediaShareView it holds, to the view's static handleEntryClick.
 */
package com.baidu.chengpian.h5module.vedio.share;

public final class StoryMediaShareItemForwarder implements StoryMediaShareListAdapter.IStoryMediaShareItemClickListener {
    public final StoryMediaShareView view;

    public StoryMediaShareItemForwarder(StoryMediaShareView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(ShareItemEntity entry) {
        StoryMediaShareView.handleEntryClick(this.view, entry);
    }

}
