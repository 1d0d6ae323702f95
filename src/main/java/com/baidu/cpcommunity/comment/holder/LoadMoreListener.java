/*
 * Called by an overlay view when it needs more comments; it asks the holder's CircleCommentCache
 * for the next page of the given image using the bound post's nid and thread id, and
 * LoadMoreCallback applies the result to the page at index.
 */
package com.baidu.cpcommunity.comment.holder;

import com.baidu.cpcommunity.comment.widget.CircleCommentOverlayView;

/**
 * 加载更多回调
 * 弹幕列表滚动到底部时请求下一页数据
 */
class LoadMoreListener implements CircleCommentOverlayView.OnLoadMoreListener {
    final CommunityImageViewHolder holder;
    final int index;

    LoadMoreListener(CommunityImageViewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onLoadMore(final String imageUrl) {
        // Before any post is bound there is nothing to page.
        if (holder.comment == null) {
            return;
        }
        holder.getCircleCommentPresenter().loadMore(
            holder.comment.nid, holder.comment.threadId, imageUrl,
            new LoadMoreCallback(this, imageUrl)
        );
    }
}
