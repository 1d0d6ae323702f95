/*
 * Passes the presenter's comment-posting result to the detail activity's onPostCommentResult,
 * inserting the fixed value 1 before the carrier argument.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

public class CommentResultForwarder implements CommunityCommentPresenter.CommentPostListener {

    private final CommunityPlainTextDetailActivity detailActivity;

    public CommentResultForwarder(CommunityPlainTextDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResult(boolean success, CommunityCommentEntity commentEntity, ReplyImageEntity replyImageEntity, int carrier) {
        // The success flag, entities and carrier pass through unchanged; only the fourth argument
        // is supplied here.
        detailActivity.onPostCommentResult(success, commentEntity, replyImageEntity, 1, carrier);
    }
}
