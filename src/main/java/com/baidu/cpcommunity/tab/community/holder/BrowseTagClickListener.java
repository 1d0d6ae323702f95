package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

/**
 * Clicks on the topic tag title are forwarded to the holder's doBrowseCommunityTag.
 */
public class BrowseTagClickListener implements View.OnClickListener {
    private final CommunityListImageViewHolder viewHolder;
    public BrowseTagClickListener(CommunityListImageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        viewHolder.doBrowseCommunityTag();
    }
}
