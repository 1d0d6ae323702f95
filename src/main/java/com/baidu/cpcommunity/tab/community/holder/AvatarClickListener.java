package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

/**
 * Clicks on the author avatar are forwarded to the holder's handleUserAvatarClicked.
 */
public class AvatarClickListener implements View.OnClickListener {
    private final CommunityListImageViewHolder viewHolder;
    public AvatarClickListener(CommunityListImageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        viewHolder.handleUserAvatarClicked();
    }
}
