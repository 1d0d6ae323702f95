/*
 * Relays comment-list actions from the adapter back to the dialog: a retry reloads the whole post
 * through initData, and a tap on "post comment" opens the reply input without the album.
 */
package com.baidu.cpcommunity.comment.widget;

import com.baidu.cpcommunity.comment.protocol.OnCommentListActionListener;

public class CommentActionListener implements OnCommentListActionListener {

    private final CommunityCommentListDialog dialog;

    public CommentActionListener(CommunityCommentListDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs the scroll only for pages after the first, since a first page already scrolls through
     * scrollToInitialPosition in applyCommentPage.
     */
    @Override
    public void onLoadFinished(boolean isFirstPage) {
        // 回到初始位置
        if (!isFirstPage) {
            dialog.scrollToFirstComment();
        }
    }

    @Override
    public void onRetryClick() {
        dialog.initData();
    }

    @Override
    public void onPostCommentClick() {
        dialog.fetchComments(false);
    }
}
