/*
 * Runnable that requests a new layout of the given pull-to-refresh view, so the request can be
 * posted and run later.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh;

public class RequestLayoutTask implements Runnable {
    public RequestLayoutTask(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public void run() {
        this.pullToRefreshBase.requestLayout();
    }

    private final PullToRefreshBase pullToRefreshBase;
}
