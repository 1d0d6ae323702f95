/*
 * Handles a tap on a reply row by opening the comment input aimed at that reply, with
 * ReplySendCallback receiving the outcome.
 */
package com.baidu.cpcommunity.comment.holder;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;

import contentreport.ContentTypes;

public class ReplyClickListener implements View.OnClickListener {
    public final CommunityReplyViewHolder holder;
    public final CommunityReplyEntity entity;

    public ReplyClickListener(CommunityReplyViewHolder holder, CommunityReplyEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (holder.presenter != null && holder.activity != null) {
            // Falls back to 0 when the holder has no parent comment; this value goes to the input,
            // while the holder's own uiType goes to statistics.
            int commentUiType = 0;
            if (holder.commentEntity != null) {
                commentUiType = holder.commentEntity.uiType;
            }
            BdStatisticsService.getInstance().sendEvent("10329",
                    "act_id", "10329",
                    "uiType", ContentTypes.getContentTypeName(holder.uiType),
                    "authorId", entity.userId);

            // The tapped reply's author name and replyId identify the reply target, and the
            // holder's threadId places it in the thread.
            holder.presenter.openCommentInput(holder.activity, entity.uname,
                    holder.threadId, entity.replyId,
                    commentUiType, new ReplySendCallback(this));
        }
    }
}
