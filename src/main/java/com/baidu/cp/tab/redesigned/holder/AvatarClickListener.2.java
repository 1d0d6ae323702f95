package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

/**
 * Attached to the avatar view, it forwards every click to the holder's avatar handler.
 */
class AvatarClickListener implements View.OnClickListener {
    private final MainTabListTextViewHolder holder;

    AvatarClickListener(MainTabListTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.handleUserAvatarClicked();
    }
}
