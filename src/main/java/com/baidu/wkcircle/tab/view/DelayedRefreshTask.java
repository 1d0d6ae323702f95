/*
 * Timeout task that PullRefreshListener schedules 10 seconds after a pull-down refresh. If the
 * fragment is still added, it posts a RefreshStopTask to the main thread.
 */
package com.baidu.wkcircle.tab.view;

import ReaderServices.MainThreadHandler;

public class DelayedRefreshTask implements Runnable {
    public final PullRefreshListener listener;

    public DelayedRefreshTask(PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.fragment.isAdded())
            MainThreadHandler.post(new RefreshStopTask(this));
    }
}
