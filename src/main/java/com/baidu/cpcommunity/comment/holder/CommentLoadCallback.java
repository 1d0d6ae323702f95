/*
 * Receives the result of a first-page overlay comment request started by
 * CommunityImageViewHolder.loadComments. It stores the list in the holder's commentMap under the
 * query-stripped image URL, and draws it only if the pager still shows the requested page. It also
 * gives the overlay view its image URL, the has-more flag and a new load-more listener, so later
 * pages can be requested for that image.
 */
package com.baidu.cpcommunity.comment.holder;

import app.comment.CircleCommentCache;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.cpcommunity.comment.entity.CommunityCircleCommentListResponse.CircleCommentItem;
import com.baidu.cpcommunity.comment.widget.CircleCommentOverlayView;

import java.util.ArrayList;
import java.util.List;

/** 弹幕请求结果回调，写入缓存并绘制当前页弹幕 */
class CommentLoadCallback implements CircleCommentCache.LoadListener {
    private final CommunityImageViewHolder holder;
    private final String key;
    private final int index;
    private final CommunityImageEntity entity;

    CommentLoadCallback(CommunityImageViewHolder holder, String key, int index, CommunityImageEntity entity) {
        this.holder = holder;
        this.key = key;
        this.index = index;
        this.entity = entity;
    }

    @Override
    public void onResult(boolean success, List<CircleCommentItem> comments, boolean hasMore) {
        // Cleared on failure too, so controlCircleCommentOverlay stops waiting for this request
        // and may start a new load.
        this.holder.overlayLoading = false;
        if (!success) {
            return;
        }
        // A successful empty result is cached as an empty list, so drawOverlayForIndex finds a
        // non-null entry; loadComments still treats an empty entry as a cache miss.
        if (comments == null) {
            comments = new ArrayList<>();
        }

        if (this.holder.commentMap != null) {
            this.holder.commentMap.put(this.key, comments);
        }
        // If the user has swiped to another page, the data stays cached for a later draw.
        if (this.holder.imagePager != null && this.holder.imagePager.getCurrentItem() == this.index) {
            this.holder.drawOverlayForIndex(this.index);
        }
        if (this.holder.overlayViews != null) {
            CircleCommentOverlayView view = this.holder.overlayViews.get(this.index);
            if (view != null) {
                view.setImageUrl(this.entity.url);
                view.setHasMore(hasMore);
                this.holder.bindLoadMoreListener(view, this.index);
            }
        }
    }
}
