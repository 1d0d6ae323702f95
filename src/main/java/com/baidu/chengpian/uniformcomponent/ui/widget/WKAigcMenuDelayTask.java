package com.baidu.chengpian.uniformcomponent.ui.widget;

import stats2.Task2;

/**
 * Keeps the delay given at construction and passes it to WKAigcFloatingMenuView.scheduleAutoCollapse
 * on call.
 */
public final class WKAigcMenuDelayTask implements Task2 {
    public final WKAigcFloatingMenuView menuView;
    public final long delayMillis;

    public WKAigcMenuDelayTask(WKAigcFloatingMenuView menuView, long delayMillis) {
        this.menuView = menuView;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void call() {
        this.menuView.scheduleAutoCollapse(this.delayMillis);
    }
}
