/*
 * Opens the comment input dialog when a reply is requested from an overlay comment card. It passes
 * the card's author name, thread id and reply id to the holder's presenter, and the ReplyCallback
 * it supplies routes the posting result back to the holder's statistics report.
 */
package com.baidu.cpcommunity.comment.holder;

import android.app.Activity;

import com.baidu.cpcommunity.comment.entity.CommunityCircleCommentListResponse.CircleCommentItem;
import com.baidu.cpcommunity.comment.widget.CircleCommentOverlayView;

/** 用户点击弹幕后弹出评论编辑框，发布后上报统计 */
class CommentPanelListener implements CircleCommentOverlayView.OnCircleCommentPanelListener {
    final CommunityImageViewHolder holder;

    CommentPanelListener(CommunityImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReplyClicked(CircleCommentItem comment) {
        // Does nothing unless a presenter was set and the item view's context is an Activity,
        // which the dialog call requires.
        if (comment != null && null != holder.commentPresenter && null != holder.itemView && holder.itemView.getContext() instanceof Activity) {
            holder.commentPresenter.openCommentInputDialog((Activity) holder.itemView.getContext(), comment.uname, comment.threadId, comment.replyId, 1, false, true, new ReplyCallback(this));
        }
    }
}
