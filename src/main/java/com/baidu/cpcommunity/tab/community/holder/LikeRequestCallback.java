package com.baidu.cpcommunity.tab.community.holder;

import app.tab2.StateListener;

public class LikeRequestCallback implements StateListener {

    private final CommunityListBaseViewHolder viewHolder;

    public LikeRequestCallback(CommunityListBaseViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onStateChanged(boolean isChanged) {
        // Revert the optimistic like state when the request did not succeed
        if (!isChanged) {
            // This flips back the state set optimistically before the request, restoring the like
            // count as well.
            viewHolder.setLikeState(!viewHolder.mMixItemData.isLike);
        }
    }
}
