/*
 * Main-thread step of the 10-second refresh timeout. It ends the refresh only when the refresh
 * view exists and is still refreshing, so a refresh that has already completed is left alone.
 */
package com.baidu.wkcircle.tab.view;

public class RefreshStopTask implements Runnable {
    public final DelayedRefreshTask parent;

    public RefreshStopTask(DelayedRefreshTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (WkCircleTabFragment.getRefreshView(this.parent.listener.fragment) != null && WkCircleTabFragment.getRefreshView(this.parent.listener.fragment).isRefreshing())
            WkCircleTabFragment.getRefreshView(this.parent.listener.fragment).onRefreshComplete();
    }
}
