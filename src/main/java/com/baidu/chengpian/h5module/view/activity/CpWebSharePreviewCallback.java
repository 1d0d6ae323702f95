/*
 * Adapts a CpWebSharePreviewActivity to the Task2 interface, so that call() forwards to the
 * activity's static showLoadFailureFor.
 */
package com.baidu.chengpian.h5module.view.activity;

import stats2.Task2;

/**
 * Lambda class
 */
public final class CpWebSharePreviewCallback implements Task2 {

    public final CpWebSharePreviewActivity activity;

    public CpWebSharePreviewCallback(CpWebSharePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call() {
        CpWebSharePreviewActivity.showLoadFailureFor(activity);
    }
}
