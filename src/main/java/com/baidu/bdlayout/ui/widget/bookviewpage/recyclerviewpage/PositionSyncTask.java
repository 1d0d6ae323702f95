/*
 * Brings the page's stored current position in line with the layout manager's first visible item,
 * running on the page's main-thread handler shortly after a child view attaches. When the two
 * differ, it turns the adapter position into a page index by removing the header rows. It then
 * tells the reader listener which page is showing and whether it is a non-content (end) item. For
 * a content page the page provider marks unreadable, it sends a cancel touch event to the page to
 * end the current gesture.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage;

import android.os.SystemClock;
import android.view.MotionEvent;

import controller.ReaderController;

import com.baidu.bdlayout.api.ui.listener.ItemType;

/**
 * 延迟同步当前位置
 */
public class PositionSyncTask implements Runnable {
    /**
     * The page whose position, adapter and layout manager are read and updated.
     */
    private final RecyclerViewPage page;

    public PositionSyncTask(RecyclerViewPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        if (ReaderController.getInstance().getListeners().readerListener != null) {
            if (page.getAdapter() != null) {
                // The readability check below needs the page provider, so without it the whole
                // sync is skipped and currentPosition keeps its old value.
                if (ReaderController.getInstance().getDataSource().pageProvider == null) {
                    return;
                }
                // A run where the first visible item already equals currentPosition does nothing,
                // so repeated posts after several attachments cost little.
                if (RecyclerViewPage.getCurrentPosition(page) != RecyclerViewPage.getBookLayoutManager(page).findFirstVisibleItemPosition()) {
                    RecyclerViewPage.setCurrentPosition(page, RecyclerViewPage.getBookLayoutManager(page).findFirstVisibleItemPosition());
                    int itemType;
                    int positionInParent = RecyclerViewPage.getCurrentPosition(page);
                    if (((RecyclerViewPageAdapter) page.getAdapter()).getHasHeader()) {
                        // Header rows fill the first getSpanCount() adapter positions. With a span
                        // count of 1 and first visible item 3, the page index is 2; while the
                        // header itself is first visible the result is negative and is clamped to
                        // page 0.
                        positionInParent = RecyclerViewPage.getCurrentPosition(page) - ((RecyclerViewPageAdapter) page.getAdapter()).getSpanCount();
                        if (positionInParent < 0) {
                            positionInParent = 0;
                        }
                        itemType = page.getAdapter().getItemViewType(positionInParent + ((RecyclerViewPageAdapter) page.getAdapter()).getSpanCount());
                    } else {
                        itemType = page.getAdapter().getItemViewType(positionInParent);
                    }
                    // Any view type other than the two reader content types counts as an end item.
                    boolean is_end = itemType != ItemType.Reader_Core_Xreader_Item.ordinal()
                            && itemType != ItemType.Reader_Core_Flow_Item.ordinal();
                    ReaderController.getInstance().getListeners().readerListener.onPageChanged(positionInParent, is_end);
                    // Only content pages are checked for readability, since end items have no page
                    // in the provider.
                    if (!is_end && !ReaderController.getInstance().getDataSource().pageProvider.isPageReadable(positionInParent)) {
                        // The cancel event has zero coordinates and meta state, and it is routed
                        // through the page's own dispatchTouchEvent.
                        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        page.dispatchTouchEvent(event);
                    }
                }
            }
        }
    }
}
