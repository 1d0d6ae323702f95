/*
 * Once a smooth scroll ends, chains a second, delayed smooth scroll of the view back to offset 0.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh;

public class SmoothScrollResetListener implements PullToRefreshBase.OnSmoothScrollFinishedListener {
    public SmoothScrollResetListener(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public void onSmoothScrollFinished() {
        // scroll back to 0 after 200 ms, taking 225 ms
        PullToRefreshBase.smoothScrollToWithDelay(this.pullToRefreshBase, 0,
            200L,
            225L, null);

    }

    private final PullToRefreshBase pullToRefreshBase;
}
