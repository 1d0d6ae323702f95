/*
 * Completes an unlike request: on success it takes one from the reply's like count, marks it not
 * liked with "0" and redraws the holder; on failure nothing changes.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;

import app.tab2.StateListener;

public class UnlikeCallback implements StateListener {
    public final CommunityReplyViewHolder holder;
    public final CommunityReplyEntity entity;

    public UnlikeCallback(CommunityReplyViewHolder holder, CommunityReplyEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onStateChanged(boolean isSucc) {
        if (isSucc) {
            entity.likeCount--;
            entity.isUped = "0";
            holder.refreshLikeState(entity);
        }
    }
}
