/*
 * Task2 callback that holds a WKDocEditHistoryActivity and, when called, passes it to
 * WKDocEditHistoryActivity.finishIfBackToHomePendingOf.
 */
package com.baidu.datalib.docedit.dialog;

import stats2.Task2;

public final class HistoryRefreshCallback implements Task2 {

    private final WKDocEditHistoryActivity activity;

    public HistoryRefreshCallback(WKDocEditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call() {
        WKDocEditHistoryActivity.finishIfBackToHomePendingOf(activity);
    }
}
