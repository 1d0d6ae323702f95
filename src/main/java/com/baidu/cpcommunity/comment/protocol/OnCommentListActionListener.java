/*
 * Callbacks from the comment list to its host for retry, posting, page-load completion and
 * optional focus changes.
 */
package com.baidu.cpcommunity.comment.protocol;

public interface OnCommentListActionListener {

    /**
     * 错误视图点击重试
     */
    void onRetryClick();

    /**
     * 发布评论按钮点击
     */
    void onPostCommentClick();

    void onLoadFinished(boolean isFirstPage);

    default void onFocusChanged(boolean focused) {
    }
}
