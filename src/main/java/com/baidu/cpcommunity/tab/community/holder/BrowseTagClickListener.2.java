package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

/**
 * Passes clicks on the topic title on to the holder's doBrowseCommunityTag.
 */
public class BrowseTagClickListener implements View.OnClickListener {

    private final CommunityListVideoViewHolder viewHolder;

    public BrowseTagClickListener(CommunityListVideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View view) {
        viewHolder.doBrowseCommunityTag();
    }
}
