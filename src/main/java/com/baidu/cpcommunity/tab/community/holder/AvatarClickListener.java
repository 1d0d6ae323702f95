/*
 * Relays taps on a post author's avatar to the image or video list holder that created this
 * listener.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

public class AvatarClickListener implements View.OnClickListener {
    /** A CommunityListImageViewHolder or a CommunityListVideoViewHolder. */
    private final CommunityListBaseViewHolder viewHolder;
    /**
     * Two constructors restrict the holder to the image or video variant; both store it as the
     * shared base type.
     */
    public AvatarClickListener(CommunityListImageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public AvatarClickListener(CommunityListVideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        viewHolder.handleUserAvatarClicked();
    }
}
