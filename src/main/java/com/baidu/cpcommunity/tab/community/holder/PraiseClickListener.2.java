package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

/**
 * Passes clicks on the like container on to the holder's doReqPostPraise.
 */
public class PraiseClickListener implements View.OnClickListener {

    private final CommunityListVideoViewHolder viewHolder;

    public PraiseClickListener(CommunityListVideoViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View view) {
        viewHolder.doReqPostPraise();
    }
}
