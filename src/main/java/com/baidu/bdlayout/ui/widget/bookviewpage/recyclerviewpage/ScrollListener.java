/*
 * Listens to the page's scroll events and keeps the page informed. Scrolls that happen while the
 * state is idle, such as position jumps, report the visible pages. Each state change also updates
 * the page's scrolling flag. When scrolling stops it reports visible pages, sets atBottom when the
 * last child's bottom meets the list's padded bottom, and tells the reader listener when the
 * bottom or top is reached.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controller.ReaderController;

import state.ReaderState;

public class ScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerViewPage page;

    public ScrollListener(RecyclerViewPage page) {
        this.page = page;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolls reported during a drag or fling are skipped here, because onScrollStateChanged
        // reports once scrolling goes idle.
        if (page.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerViewPage.callReportVisibleItems(page);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        RecyclerViewPage.setScrolling(page, newState != RecyclerView.SCROLL_STATE_IDLE);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerViewPage.callReportVisibleItems(page);
            // With no children, the method returns after reporting and atBottom keeps its previous
            // value.
            View lastVisibleChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            if (lastVisibleChild == null) {
                return;
            }
            int lastVisibleBottom = lastVisibleChild.getBottom(); // 相对 RecyclerView 内容的 Y 坐标
            int recyclerBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom(); // 相对 RecyclerView 的 Y 坐标
            if (ReaderController.getInstance().getListeners() != null
                    && ReaderController.getInstance().getListeners().readerListener != null) {
                if (ReaderState.zoomPanEnabled) {
                    // The check uses exact pixel equality, so a last child ending one pixel short
                    // leaves atBottom false and sends no bottom event.
                    if (lastVisibleBottom == recyclerBottom) {  ///当最后一个child的底部与recyclerView的底部重合时
                        ReaderController.getInstance().getListeners().readerListener.onScrollToBottom();
                        page.atBottom = true;
                    } else {
                        page.atBottom = false;
                    }
                } else {
                    if (lastVisibleBottom == recyclerBottom) {  ///当最后一个child的底部与recyclerView的底部重合时
                        ReaderController.getInstance().getListeners().readerListener.onScrollToBottom();
                        page.atBottom = true;
                    } else {
                        page.atBottom = false;
                    }
                }
                // canScrollVertically(-1) is false when the list cannot scroll further up, which
                // includes content shorter than the view.
                if (!recyclerView.canScrollVertically(-1)) {
                    ReaderController.getInstance().getListeners().readerListener.onScrollToTop();
                }
            } else {
                // Without a reader listener, atBottom is always reset to false.
                page.atBottom = false;
            }
        }
    }
}
