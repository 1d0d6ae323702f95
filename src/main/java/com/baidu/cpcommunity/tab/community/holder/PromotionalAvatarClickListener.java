/*
 * Forwards a click on a promotional item's avatar to that holder's handleUserAvatarClicked,
 * keeping a final reference to that single holder.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

public class PromotionalAvatarClickListener implements View.OnClickListener {
    private final CommunityListPromotionalViewHolder holder;

    public PromotionalAvatarClickListener(CommunityListPromotionalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.handleUserAvatarClicked();
    }
}
