/*
 * Captures an activity and a Task2 at construction, so that a later run() hands both, unchanged,
 * to the static CpWebSharePreviewActivity.hideLoadingThenFor.
 */
package com.baidu.chengpian.h5module.view.activity;

import stats2.Task2;

/**
 * Lambda class
 */
public final class CpWebSharePreviewRunnable implements Runnable {

    public final CpWebSharePreviewActivity activity;
    public final Task2 callback;

    public CpWebSharePreviewRunnable(CpWebSharePreviewActivity activity, Task2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CpWebSharePreviewActivity.hideLoadingThenFor(activity, callback);
    }
}
