package com.baidu.bdlayout.ui;

/**
 * Opens the document once the layout engine can take it.
 */
public class LayoutReadyCallback implements Runnable {
    public final BDBookActivity activity;

    public LayoutReadyCallback(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            BDBookActivity.setOpenBookPending(activity, !BDBookActivity.callOpenDocument(activity));
        }
    }
}
