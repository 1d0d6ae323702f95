/*
 * Forwards the presenter's reply-posting result to the detail activity's reportReplyStatOf,
 * passing the success flag, reply entity and image entity through unchanged.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

public class ReplyResultForwarder implements CommunityCommentPresenter.ReplyPostListener {

    private final CommunityPlainTextDetailActivity detailActivity;

    public ReplyResultForwarder(CommunityPlainTextDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResult(boolean success, CommunityReplyEntity replyEntity, ReplyImageEntity
            replyImageEntity) {
        // Nothing else reacts to the result in this class; all handling of a posted reply goes
        // through reportReplyStatOf.
        CommunityPlainTextDetailActivity.reportReplyStatOf(detailActivity, success, replyEntity, replyImageEntity);
    }
}
