/*
 * Handles a further page of overlay comments requested by LoadMoreListener. A successful,
 * non-empty page is appended to the holder's commentMap list for the query-stripped URL and to the
 * overlay view of the page that asked. Failures and empty pages change nothing, including the
 * view's has-more flag.
 */
package com.baidu.cpcommunity.comment.holder;

import app.comment.CircleCommentCache;

import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cpcommunity.comment.entity.CommunityCircleCommentListResponse.CircleCommentItem;
import com.baidu.cpcommunity.comment.widget.CircleCommentOverlayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 把新一页弹幕追加到缓存，同时更新对应页的弹幕视图 */
class LoadMoreCallback implements CircleCommentCache.LoadListener {
    private final LoadMoreListener listener;
    private final String url;

    LoadMoreCallback(LoadMoreListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onResult(boolean success, List<CircleCommentItem> comments, boolean hasMore) {
        if (success && comments != null && !comments.isEmpty()) {
            String key = StringFormatUtils.stripQuery(this.url);
            if (null == this.listener.holder.commentMap) {
                this.listener.holder.commentMap = new HashMap<>();
            }
            // Appending to the cached list keeps commentMap in step with the view, so a later
            // redraw from the cache shows every loaded page.
            List<CircleCommentItem> existing = this.listener.holder.commentMap.get(key);
            if (existing == null) {
                existing = new ArrayList<>();
                this.listener.holder.commentMap.put(key, existing);
            }

            existing.addAll(comments);
            if (this.listener.holder.overlayViews != null) {
                CircleCommentOverlayView view = this.listener.holder.overlayViews.get(this.listener.index);
                if (view != null) {
                    // The view receives just the new items, while the cache holds the combined
                    // list.
                    view.appendData(comments);
                    view.setHasMore(hasMore);
                }
            }
        }

    }
}
