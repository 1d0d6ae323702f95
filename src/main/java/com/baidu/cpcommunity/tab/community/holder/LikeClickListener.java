/*
 * Forwards a click on the like area to the text item holder's doReqPostPraise, using the holder
 * fixed at construction.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.view.View;

public class LikeClickListener implements View.OnClickListener {
    private final CommunityListTextViewHolder holder;

    public LikeClickListener(CommunityListTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.doReqPostPraise();
    }
}
