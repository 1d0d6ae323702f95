/*
 * Delayed task posted by the show-count branch of PullRefreshListener. After one second it stops
 * the refresh spinner, skipping the call if the refresh view is null.
 */
package com.baidu.wkcircle.tab.view;

public class RefreshCompleteTask implements Runnable {
    public final PullRefreshListener listener;

    public RefreshCompleteTask(PullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (WkCircleTabFragment.getRefreshView(this.listener.fragment) != null)
            WkCircleTabFragment.getRefreshView(this.listener.fragment).onRefreshComplete();
    }
}
