/*
 * Receives the result of a like request from doReqPostPraise; on failure it flips the holder's
 * like state back, undoing the immediate toggle.
 */
package com.baidu.cp.tab.redesigned.holder;

import app.tab2.StateListener;

public class PraiseResultCallback implements StateListener {
    public final MainTabListBaseViewHolder holder;

    public PraiseResultCallback(MainTabListBaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (!success) {
            MainTabListBaseViewHolder.applyLikeState(holder, !holder.mRawData.isLike);
        }
    }
}
