package com.baidu.cp.tab.redesigned.holder;

import android.view.View;

/**
 * Attached to the like container, it forwards every click to the holder's praise request.
 */
class PraiseClickListener implements View.OnClickListener {
    private final MainTabListTextViewHolder holder;

    PraiseClickListener(MainTabListTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.doReqPostPraise();
    }
}
