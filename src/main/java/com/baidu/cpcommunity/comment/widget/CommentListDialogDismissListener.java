package com.baidu.cpcommunity.comment.widget;

import android.content.DialogInterface;

/**
 * Tells the comment list dialog that it has been dismissed.
 */
public class CommentListDialogDismissListener implements DialogInterface.OnDismissListener {
    private final CommunityCommentListDialog dialog;

    public CommentListDialogDismissListener(CommunityCommentListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.onDialogDismissed(dialogInterface);
    }
}
