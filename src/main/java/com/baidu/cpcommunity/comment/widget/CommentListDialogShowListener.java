package com.baidu.cpcommunity.comment.widget;

import android.content.DialogInterface;

/**
 * Tells the comment list dialog that it is on screen.
 */
public class CommentListDialogShowListener implements DialogInterface.OnShowListener {
    private final CommunityCommentListDialog dialog;

    public CommentListDialogShowListener(CommunityCommentListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.onDialogShown(dialogInterface);
    }
}
