package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

/**
 * Sends taps on the avatar to the holder's handleUserAvatarClicked.
 */
public class AvatarClickListener implements View.OnClickListener {

    private final MainTabListImageViewHolder holder;

    public AvatarClickListener(MainTabListImageViewHolder hold) {
        holder = hold;
    }

    @Override
    public void onClick(View v) {
        holder.handleUserAvatarClicked();
    }
}
