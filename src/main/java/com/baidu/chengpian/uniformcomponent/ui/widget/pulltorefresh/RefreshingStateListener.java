/*
 * When a smooth scroll ends, puts the view into the REFRESHING state, starts the loading layout's
 * refreshing display, then forwards the scroll-finished event.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh;

public class RefreshingStateListener implements PullToRefreshBase.OnSmoothScrollFinishedListener {
    public RefreshingStateListener(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public void onSmoothScrollFinished() {
        this.pullToRefreshBase.setState(PullToRefreshBase.State.REFRESHING, true);
        PullToRefreshBase.getLoadingLayout(this.pullToRefreshBase).refreshing();
        PullToRefreshBase.notifySmoothScrollFinished(this.pullToRefreshBase);
    }

    private final PullToRefreshBase pullToRefreshBase;
}
