/*
 * Routes comment list events back into the detail activity: a non-empty load scrolls to the top of
 * the comments, retry reloads the detail with flag false, and the post button requests the default
 * comment input with argument 0.
 */
package com.baidu.cpcommunity.comment.activity;

import com.baidu.cpcommunity.comment.protocol.OnCommentListActionListener;

public class CommentListActionAdapter implements OnCommentListActionListener {
    private final CommunityPlainTextDetailActivity activity;

    public CommentListActionAdapter(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFinished(boolean isEmpty) {
        // An empty load leaves the scroll position where it is.
        if (!isEmpty) {
            CommunityPlainTextDetailActivity.scrollToCommentTopOf(this.activity);
        }
    }

    @Override
    public void onRetryClick() {
        CommunityPlainTextDetailActivity.loadDetailOf(this.activity, false);
    }

    @Override
    public void onPostCommentClick() {
        CommunityPlainTextDetailActivity.requestDefaultCommentsOf(this.activity, 0);
    }
}
