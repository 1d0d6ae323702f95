package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

/**
 * Sends taps on the like area to the holder's doReqPostPraise.
 */
public class PraiseClickListener implements View.OnClickListener {

    private final MainTabListImageViewHolder holder;

    public PraiseClickListener(MainTabListImageViewHolder hold) {
        holder = hold;
    }

    @Override
    public void onClick(View v) {
        holder.doReqPostPraise();
    }

}
