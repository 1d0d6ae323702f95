/*
 * Loads the next comment page when the list reaches its end: it starts the footer animation,
 * requests the page for the dialog's thread, and passes the result through handlePage to
 * applyCommentPage.
 */
package com.baidu.cpcommunity.comment.widget;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.cpcommunity.comment.entity.CommunityCommentListResponse;

public class LoadMoreListener implements OnLoadMoreListener {

    private final CommunityCommentListDialog dialog;

    public LoadMoreListener(CommunityCommentListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadMore() {
        // 添加加载动画
        dialog.getFooterView().onStart();
        // Uses getThreadId, so this only loads something once bindPostEntity has set the thread
        // id.
        dialog.getOrCreatePresenter().loadComments(dialog.getThreadId(), new CommentListDialogLoadDelegate(this));
    }

    /**
     * Skips the placeholder removal and threshold check that onCommentListLoaded performs.
     */
    void handlePage(boolean success, int page, CommunityCommentListResponse.DataBean dataBean) {
        dialog.applyCommentPage(success, page, dataBean);
    }
}
