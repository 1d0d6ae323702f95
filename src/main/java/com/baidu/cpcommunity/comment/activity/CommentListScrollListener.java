/*
 * Reacts to each scroll of the comment RecyclerView by updating activity state. It adds up
 * vertical offset, moves the danmaku, and flags reaching the bottom. It reports entering and
 * leaving the comment area once per crossing by comparing against the last visible position saved
 * on the previous call. On pages that are not text-only, it pauses or resumes the image overlay
 * when the comment limit flag changes.
 */
package com.baidu.cpcommunity.comment.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class CommentListScrollListener extends RecyclerView.OnScrollListener {
    private final CommunityPlainTextDetailActivity activity;

    public CommentListScrollListener(CommunityPlainTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Adds dy on every callback, so the stored value is a running sum of vertical scroll. This
        // runs before the layout manager check, so offset and danmaku still update when no layout
        // manager is set.
        CommunityPlainTextDetailActivity.setVisibleCount(this.activity, CommunityPlainTextDetailActivity.getVisibleCountOf(this.activity) + dy);
        CommunityPlainTextDetailActivity.updateDanmakuPositionOf(this.activity);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With no layout manager, bottom detection, duration reporting and overlay toggling are
        // all skipped for this callback.
        if (layoutManager == null) {
            return;
        }
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        LogUtils2.log("----2020---firstVisibleItemPosition：" + firstVisibleItemPosition + "---lastVisibleItemPosition：" + lastVisibleItemPosition + "---preLastVisibleItemPos：" + CommunityPlainTextDetailActivity.getPendingPositionOf(this.activity));
        // Bottom means the visible children, counted from the first visible index, reach the item
        // count. For example, first 7 plus 3 children against 10 items. The layout manager's count
        // must also be at least the adapter's.
        if (firstVisibleItemPosition >= 0 && childCount + firstVisibleItemPosition >= itemCount && recyclerView.getAdapter() != null && itemCount >= recyclerView.getAdapter().getItemCount()) {
            // Only ever set to true here; this listener never clears it.
            CommunityPlainTextDetailActivity.setScrolledToBottomOf(this.activity, true);
            LogUtils2.log("----2020---recyclerCommentList：滚动到底部");
        }
        // Threshold index is 3 for text-only pages and 4 otherwise. Reaching it from exactly
        // threshold-1 reports true, and dropping below it from exactly threshold reports false, so
        // each crossing reports once.
        int threshold = CommunityPlainTextDetailActivity.isTextOnlyOf(this.activity) ? 3 : 4;
        if (lastVisibleItemPosition >= threshold) {
            if (CommunityPlainTextDetailActivity.getPendingPositionOf(this.activity) == threshold - 1) {
                CommunityPlainTextDetailActivity.reportCommentDurationOf(this.activity, true);
            }
        } else if (CommunityPlainTextDetailActivity.getPendingPositionOf(this.activity) == threshold) {
            CommunityPlainTextDetailActivity.reportCommentDurationOf(this.activity, false);
        }
        // Saved after the comparisons above, so the next call compares against this position. For
        // example, moving from 2 to 3 on a text-only page reports true once.
        CommunityPlainTextDetailActivity.setPendingPosition(this.activity, lastVisibleItemPosition);
        if (!CommunityPlainTextDetailActivity.isTextOnlyOf(this.activity)) {
            boolean isCommentLimitReachedOf = CommunityPlainTextDetailActivity.isCommentLimitReachedOf(this.activity);
            // Acts only on transitions: the fully-visible flag records the last applied state, so
            // resume and pause each run once per change of the limit flag.
            if (isCommentLimitReachedOf && !CommunityPlainTextDetailActivity.isFullyVisibleOf(this.activity)) {
                CommunityPlainTextDetailActivity.resumeImageOverlayOf(this.activity);
                CommunityPlainTextDetailActivity.setFullyVisible(this.activity, true);
            } else if (!isCommentLimitReachedOf && CommunityPlainTextDetailActivity.isFullyVisibleOf(this.activity)) {
                CommunityPlainTextDetailActivity.pauseImageOverlayOf(this.activity);
                CommunityPlainTextDetailActivity.setFullyVisible(this.activity, false);
            }
        }
    }
}
