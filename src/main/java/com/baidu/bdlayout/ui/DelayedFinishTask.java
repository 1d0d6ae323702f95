/*
 * Closes the listener's activity when run; it is posted with a delay after a pull-down refresh
 * completes.
 */
package com.baidu.bdlayout.ui;

public class DelayedFinishTask implements Runnable {
    public final PullRefreshListener listener;

    public DelayedFinishTask(PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.finish();
    }
}
