/*
 * Completes a reader refresh on the main thread after ReaderRefreshTask has resized the adapter:
 * it finishes the first load if needed, enables the reader unless it is locked, and scrolls a
 * BookViewPage pager to the target index.
 */
package com.baidu.bdlayout.ui;

import com.baidu.bdlayout.ui.widget.bookviewpage.BookViewPage;

import state.ReaderState;

public class DelayedRefreshTask implements Runnable {
    public final ReaderRefreshTask task;

    public DelayedRefreshTask(ReaderRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!ReaderState.isLoaded) {
            BDBookActivity.callFinishFirstLoad(this.task.activity);
        }

        BDBookActivity.callSetReaderEnabled(this.task.activity, !ReaderState.isLocked);

        if (this.task.activity.pager != null && this.task.activity.pager instanceof BookViewPage) {
            this.task.activity.pager.setScrollPosition(ReaderState.targetIndex, 0);
        }

        // The empty-page flag is cleared before the reset, so each time it is set the pages are
        // rebuilt once.
        if (BDBookActivity.getEmptyPage(this.task.activity)) {
            BDBookActivity.setEmptyPage(this.task.activity, false);
            BDBookActivity.callResetPages(this.task.activity);
        }
    }
}
