/*
 * Loads the next comment page when the list asks for more. onLoadMore starts the footer animation
 * and asks the presenter for the thread's comments, passing itself inside a
 * DetailPlainPageListener. Results return through forwardCommentPage or onCommentPageLoaded, and
 * both end in the activity's page handler.
 */
package com.baidu.cpcommunity.comment.activity;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.cpcommunity.comment.entity.CommunityCommentListResponse;

import community2.DetailPlainPageListener;

public class CommentLoadMoreListener implements OnLoadMoreListener {
    private final CommunityPlainTextDetailActivity activity;

    public CommentLoadMoreListener(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Static entry point that delegates to the instance method, for callers holding a listener
     * reference.
     */
    public static void forwardCommentPage(CommentLoadMoreListener listener, boolean success, int pagination, CommunityCommentListResponse.DataBean data) {
        listener.onCommentPageLoaded(success, pagination, data);
    }

    public final void onCommentPageLoaded(boolean success, int pagination, CommunityCommentListResponse.DataBean data) {
        CommunityPlainTextDetailActivity.handleCommentPageOf(this.activity, success, pagination, data);
    }

    @Override
    public void onLoadMore() {
        CommunityPlainTextDetailActivity.getFooterViewOf(this.activity).onStart();
        CommunityPlainTextDetailActivity.presenterOf(this.activity).loadComments(CommunityPlainTextDetailActivity.getThreadIdOf(this.activity), new DetailPlainPageListener(this));
    }
}
