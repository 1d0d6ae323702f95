/*
 * Forwards a click on the topic tag to the text item holder's doBrowseCommunityTag; the holder
 * reference is fixed at construction.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

public class TopicClickListener implements View.OnClickListener {
    private final CommunityListTextViewHolder holder;

    public TopicClickListener(CommunityListTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.doBrowseCommunityTag();
    }
}
