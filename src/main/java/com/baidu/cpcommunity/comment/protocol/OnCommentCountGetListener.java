package com.baidu.cpcommunity.comment.protocol;

/**
 * Receives the comment count of a post once it is known.
 */
public interface OnCommentCountGetListener {

    void onGetCommentCount(int count);
}
