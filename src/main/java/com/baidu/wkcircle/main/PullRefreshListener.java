/*
 * Turns a pull-down on the web view container into a call to the page's own reload function
 * through the fragment; pull-up does nothing.
 */
package com.baidu.wkcircle.main;

import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<HadesWebview> {
    PullRefreshListener(WkCircleIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<HadesWebview> pullToRefreshBase) {
        // The refresh state ends only when the fragment's onPullRefreshComplete is called.
        WkCircleIndexFragment.refreshFromPull(fragment);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<HadesWebview> pullToRefreshBase) {
    }

    private final WkCircleIndexFragment fragment;
}
