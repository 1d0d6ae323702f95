/*
 * Forwards a click on a text item's avatar to that holder's handleUserAvatarClicked, keeping a
 * final reference to that holder.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

public class TextAvatarClickListener implements View.OnClickListener {
    private final CommunityListTextViewHolder holder;

    public TextAvatarClickListener(CommunityListTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.handleUserAvatarClicked();
    }
}
