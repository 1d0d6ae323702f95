/*
 * Relays taps on a post's topic tag to the image or video list holder that created this listener.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

public class BrowseTagClickListener implements View.OnClickListener {
    /** A CommunityListImageViewHolder or a CommunityListVideoViewHolder. */
    private final CommunityListBaseViewHolder viewHolder;
    /**
     * Two constructors restrict the holder to the image or video variant; both store it as the
     * shared base type.
     */
    public BrowseTagClickListener(CommunityListImageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public BrowseTagClickListener(CommunityListVideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        viewHolder.doBrowseCommunityTag();
    }
}
