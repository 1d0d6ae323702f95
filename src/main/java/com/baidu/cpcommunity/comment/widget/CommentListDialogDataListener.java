package com.baidu.cpcommunity.comment.widget;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;

import app.callback.CommunityActions;

/**
 * Hands the loaded post detail to the comment list dialog.
 */
public class CommentListDialogDataListener implements CommunityActions.PostDetailResultCallback {
    private final CommunityCommentListDialog dialog;

    public CommentListDialogDataListener(CommunityCommentListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean success, CommunityMixItemEntity data) {
        dialog.onPostDetailLoaded(success, data);
    }
}
