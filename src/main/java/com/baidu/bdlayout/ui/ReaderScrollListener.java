/*
 * Tracks a running vertical scroll offset for the reader's RecyclerView and reports scroll state
 * and offset to the host's scroll callback. The offset is kept in the activity's last fold index
 * and grows by each dy; with folding disabled it resets to 0 at the top, or, when a reset is
 * pending, is seeded from the last screen index once the list can scroll up. Past 20 the copy
 * guide is hidden and, if no open time is recorded yet, the open time is reported.
 */
package com.baidu.bdlayout.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controller.ReaderController;

import com.baidu.chengpian.base.config.WKConfig;

public class ReaderScrollListener extends RecyclerView.OnScrollListener {
    public final BDBookActivity activity;

    public ReaderScrollListener(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (ReaderController.getInstance().getUiCallbacks() != null
                && ReaderController.getInstance().getUiCallbacks().scrollCallback != null) {
            ReaderController.getInstance().getUiCallbacks().scrollCallback.onScrollStateChanged(newState);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!WKConfig.getInstance().isFoldEnabled()) {
            // canScrollVertically(-1) being false means the list is at its top.
            if (!recyclerView.canScrollVertically(-1)) {
                if (!BDBookActivity.getResetFoldPending(this.activity)) {
                    BDBookActivity.setLastFoldIndex(this.activity, 0);
                }
            } else if (BDBookActivity.getResetFoldPending(this.activity)) {
                BDBookActivity.setResetFoldPending(this.activity, false);
                BDBookActivity.setLastFoldIndex(this.activity, BDBookActivity.getLastScreenIndex(this.activity));
            }
        }

        // For example, an offset of 15 and a dy of 10 give 25, which passes the 20 threshold
        // below.
        BDBookActivity.setLastFoldIndex(this.activity,
                BDBookActivity.getLastFoldIndex(this.activity) + dy);

        if (ReaderController.getInstance().getUiCallbacks() != null
                && ReaderController.getInstance().getUiCallbacks().scrollCallback != null) {
            ReaderController.getInstance().getUiCallbacks().scrollCallback.onScrollOffset(
                    BDBookActivity.getLastFoldIndex(this.activity));
        }

        if (BDBookActivity.getLastFoldIndex(this.activity) > 20) {
            this.activity.hideCopyGuide();

            if (BDBookActivity.getOpenTime(this.activity) == 0L) {
                BDBookActivity.callReportOpenTime(this.activity, true);
            }
        }
    }
}
