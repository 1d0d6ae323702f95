/*
 * Runnable that smooth-scrolls the given pull-to-refresh view back to offset 0, so the scroll can
 * be posted and run later.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh;

public class ScrollToTopTask implements Runnable {
    public ScrollToTopTask(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public void run() {
        this.pullToRefreshBase.smoothScrollTo(0);
    }

    private final PullToRefreshBase pullToRefreshBase;

}
