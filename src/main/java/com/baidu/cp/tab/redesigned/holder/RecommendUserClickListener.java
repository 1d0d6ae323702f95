/*
 * Follow click for one list position. Each instance remembers its index and passes it, with the
 * clicked view, to the holder's onFollowClick.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

final class RecommendUserClickListener implements View.OnClickListener {
    final CommunityRecommendUsersViewHolder viewHolder;
    final int position;

    RecommendUserClickListener(CommunityRecommendUsersViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        viewHolder.onFollowClick(position, v);
    }
}
