/*
 * Smooth-scroll finish listener that only forwards the finish event to the view's shared
 * notification, changing no state on the view.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh;

public class SmoothScrollEndListener implements PullToRefreshBase.OnSmoothScrollFinishedListener {
    public SmoothScrollEndListener(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public void onSmoothScrollFinished() {
        PullToRefreshBase.notifySmoothScrollFinished(this.pullToRefreshBase);

    }

    private final PullToRefreshBase pullToRefreshBase;
}
