package com.baidu.cpcommunity.comment.widget;

import com.baidu.cpcommunity.comment.entity.CommunityCommentListResponse;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

/**
 * Hands the first page of comments to the comment list dialog.
 */
public class CommentListDialogLoadListener implements CommunityCommentPresenter.CommentListListener {
    private final CommunityCommentListDialog dialog;

    public CommentListDialogLoadListener(CommunityCommentListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean success, int startPos, CommunityCommentListResponse.DataBean data) {
        dialog.onCommentListLoaded(success, startPos, data);
    }
}
