package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

/**
 * Sends taps on the topic title to the holder's doBrowseCommunityTag.
 */
public class TopicClickListener implements View.OnClickListener {

    private final MainTabListImageViewHolder holder;

    public TopicClickListener(MainTabListImageViewHolder hold) {
        holder = hold;
    }

    @Override
    public void onClick(View v) {
        holder.doBrowseCommunityTag();
    }
}
