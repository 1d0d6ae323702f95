/*
 * Result listener for a reply posted from the dialog opened by CommentPanelListener; it passes
 * success, the reply and any attached image to the holder's reportReplyStatistics, which picks the
 * success or failure event.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

/** 弹幕回复发布结果回调，上报统计 */
class ReplyCallback implements CommunityCommentPresenter.ReplyPostListener {
    private final CommentPanelListener panel;

    ReplyCallback(CommentPanelListener panel) {
        this.panel = panel;
    }

    @Override
    public void onResult(boolean success, CommunityReplyEntity reply, ReplyImageEntity replyImage) {
        this.panel.holder.reportReplyStatistics(success, reply, replyImage);
    }
}
