package com.baidu.cpcommunity.comment.widget;

import com.baidu.cpcommunity.comment.entity.CommunityCommentListResponse;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

/**
 * Hands a further page of comments to the dialog's load-more listener.
 */
public class CommentListDialogLoadDelegate implements CommunityCommentPresenter.CommentListListener {
    private final LoadMoreListener listener;

    public CommentListDialogLoadDelegate(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, int startPos, CommunityCommentListResponse.DataBean data) {
        listener.handlePage(success, startPos, data);
    }
}
