/*
 * Finishes a refresh on the given pull-to-refresh view when the loading view's smooth callback
 * fires: it resets the refresh state, shows the completion tip in two ways, then notifies any
 * registered completion listener.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh;

import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.internal.WKDrawableLoadingView;

public class RefreshCompleteListener implements WKDrawableLoadingView.SmoothCallBack {
    public RefreshCompleteListener(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public void onSmoothComplete() {
        PullToRefreshBase.resetRefreshState(pullToRefreshBase, true);
        this.pullToRefreshBase.onRefreshCompleteShowTip();
        pullToRefreshBase.showWebViewTopTost(PullToRefreshBase.getRefreshCompleteTip(pullToRefreshBase));
        // The completion listener is optional, so a null one is skipped instead of called.
        if (PullToRefreshBase.getRefreshCompleteListener(this.pullToRefreshBase) != null) {
            PullToRefreshBase.getRefreshCompleteListener(this.pullToRefreshBase).onRefreshComplete();
        }
    }

    private final PullToRefreshBase pullToRefreshBase;
}
