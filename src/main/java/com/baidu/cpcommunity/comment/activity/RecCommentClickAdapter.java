/*
 * Turns a tap on a recommended comment into a comment request that carries the tapped text, with
 * flag false and last argument 2.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.cpcommunity.comment.widget.CommunityRecCommentView;

public class RecCommentClickAdapter implements CommunityRecCommentView.OnRecCommentClickListener {
    private final CommunityPlainTextDetailActivity activity;

    public RecCommentClickAdapter(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecCommentClick(String content) {
        CommunityPlainTextDetailActivity.requestCommentsOf(this.activity, false, content, 2);
    }
}
