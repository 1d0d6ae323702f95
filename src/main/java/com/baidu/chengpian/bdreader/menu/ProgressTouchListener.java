/*
 * Decides whether the vertical slider sees each touch; returning true consumes the event first. A
 * touch is blocked while the reader context's touchGuard reports blocking, while the menu's data
 * is flagged corrupted, or while tracking was set as the event arrived.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.MotionEvent;
import android.view.View;

import controller.ReaderController;

public class ProgressTouchListener implements View.OnTouchListener {

    private final BDReaderProgressMenu progressMenu;

    public ProgressTouchListener(BDReaderProgressMenu progressMenu) {
        this.progressMenu = progressMenu;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Tracking is read before ACTION_UP clears it, so the up event of a swallowed gesture is
        // still consumed and the next gesture starts unblocked.
        boolean tracking = BDReaderProgressMenu.isTracking(progressMenu);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            BDReaderProgressMenu.setTracking(progressMenu, false);
        }
        // A missing reader context or touchGuard counts as not blocking.
        return (ReaderController.getInstance().getReaderContext() != null && ReaderController.getInstance().getReaderContext().touchGuard != null && ReaderController.getInstance().getReaderContext().touchGuard.isBlocking()) ||
                BDReaderProgressMenu.isDataCorrupted(progressMenu) || tracking;
    }
}
