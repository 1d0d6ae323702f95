/*
 * Applies a confirmed reply deletion to the list, reaching the holder through the menu and
 * long-click listeners that led to it.
 */
package com.baidu.cpcommunity.comment.holder;

import app.tab2.StateListener;

public class ReplyDeleteCallback implements StateListener {
    public final ReplyMenuItemClickListener menuListener;

    public ReplyDeleteCallback(ReplyMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onStateChanged(boolean isSucc) {
        // On success it removes the row at the position captured at bind time, tells the presenter
        // the comment count dropped by one, and keeps the parent comment's replyCount and local
        // reply list in step with the adapter; on failure nothing changes.
        if (isSucc) {
            if (menuListener.longClickListener.holder.adapter != null) {
                menuListener.longClickListener.holder.adapter.removeAndNotifyItemDel(menuListener.longClickListener.position);
                menuListener.longClickListener.holder.presenter.notifyCommentCountChanged(false, 1);
                if (menuListener.longClickListener.holder.commentEntity != null) {
                    menuListener.longClickListener.holder.commentEntity.replyCount--;
                    menuListener.longClickListener.holder.commentEntity.localReplyList
                            = menuListener.longClickListener.holder.adapter.getData();
                }
            }
        }
    }
}
