/*
 * Forwards a tap on a reply's praise count to the holder's toggleLike, for the reply that was
 * bound when this listener was created.
 */
package com.baidu.cpcommunity.comment.holder;

import android.view.View;

import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;

public class ReplyPraiseClickListener implements View.OnClickListener {
    public final CommunityReplyViewHolder holder;
    public final CommunityReplyEntity entity;

    public ReplyPraiseClickListener(CommunityReplyViewHolder holder, CommunityReplyEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        holder.toggleLike(entity);
    }
}
