/*
 * Syncs the page adapter with the reader session and, when a page index is pending, posts
 * DelayedRefreshTask to the main handler to finish the refresh. It consumes the activity's
 * one-shot auto-scroll flag to size the adapter to the current index and applies extra counts from
 * the reader's page bounds. Nothing runs without a page adapter.
 */
package com.baidu.bdlayout.ui;

import controller.ReaderController;

import state.ReaderState;

public class ReaderRefreshTask implements Runnable {
    public final BDBookActivity activity;

    public ReaderRefreshTask(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (BDBookActivity.getPageAdapter(this.activity) == null) return;

        if (ReaderController.getInstance().getSessionHolder() != null
                && ReaderController.getInstance().getSessionHolder().reader != null) {
            int[] bounds = ReaderController.getInstance().getSessionHolder().reader.getPageBounds();

            if (BDBookActivity.getAutoScroll(this.activity) && ReaderController.getInstance().getUiCallbacks() != null
                    && ReaderController.getInstance().getUiCallbacks().pageState != null) {
                BDBookActivity.getPageAdapter(this.activity).autoSetPageCount(
                        ReaderController.getInstance().getUiCallbacks().pageState.getCurrentIndex());
                BDBookActivity.setAutoScroll(this.activity, false);
            }

            // Extra counts need both entries; a bounds array of length 0 or 1 leaves them
            // unchanged.
            if (bounds.length > 1) {
                BDBookActivity.getPageAdapter(this.activity).setExtraCounts(bounds[0], bounds[1]);
            }
        }

        // A pending index of 0 or less means no jump, so the follow-up task is not posted.
        if (ReaderState.pendingIndex <= 0) return;

        BDBookActivity.getPageAdapter(this.activity).autoSetPageCount(ReaderState.pendingIndex);
        BDBookActivity.getMainHandler(this.activity).post(new DelayedRefreshTask(this));
    }
}
