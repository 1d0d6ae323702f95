package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

/**
 * Passes clicks on the avatar on to the holder's handleUserAvatarClicked.
 */
public class AvatarClickListener implements View.OnClickListener {

    private final CommunityListVideoViewHolder viewHolder;

    public AvatarClickListener(CommunityListVideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View view) {
        viewHolder.handleUserAvatarClicked();
    }
}
