/*
 * Completes a like request: on success it adds one to the reply's like count, marks it liked with
 * "1" and redraws the holder; on failure nothing changes.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;

import app.tab2.StateListener;

public class LikeCallback implements StateListener {
    public final CommunityReplyViewHolder holder;
    public final CommunityReplyEntity entity;

    public LikeCallback(CommunityReplyViewHolder holder, CommunityReplyEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onStateChanged(boolean isSucc) {
        if (isSucc) {
            // 刷新显示
            entity.likeCount++;
            entity.isUped = "1";
            holder.refreshLikeState(entity);
        }
    }
}
