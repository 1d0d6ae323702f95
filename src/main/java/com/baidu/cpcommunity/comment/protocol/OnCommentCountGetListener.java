package com.baidu.cpcommunity.comment.protocol;

/**
 * It declares no methods, so implementing it adds no callbacks.
 */
public interface OnCommentCountGetListener {

}
