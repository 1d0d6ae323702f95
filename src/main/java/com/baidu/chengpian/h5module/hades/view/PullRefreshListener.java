/*
 * On pull-down, asks the current item fragment to reload its web view. When the network is
 * available, it schedules NetworkRetryTask to end the refresh after 10 seconds. Offline, it shows
 * a toast and ends the refresh at once; pull-up does nothing.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.h5module.find.ui.NestedScrollLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

// 下拉刷新：重新加载当前页，有网络时 10 秒后结束刷新
public class PullRefreshListener implements PullToRefreshBase.OnPullRefreshListener<NestedScrollLayout> {
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<NestedScrollLayout> refreshView) {
        if (refreshView.getRefreshableView() != null) {
            if (this.fragment.currentItemFragment != null) {
                this.fragment.currentItemFragment.webViewPullToRefresh();
                if (NetworkUtils2.isNetworkAvailable(this.fragment.getActivity())) {
                    // Cancels any earlier pending task so repeated pulls keep a single timer, kept
                    // in pendingRunnable for later removal.
                    this.fragment.uiHandler
                            .removeCallbacks(this.fragment.pendingRunnable);
                    this.fragment.pendingRunnable = new NetworkRetryTask(this);
                    this.fragment.uiHandler
                            .postDelayed(this.fragment.pendingRunnable, 10000L);
                    return;
                }
                WenkuToast.showLong(fragment.getActivity(), "网络异常，请稍后尝试");
            }
            // Reached when offline or with no current item fragment. A null refreshable view skips
            // this and leaves the refresh state untouched.
            this.fragment.pullToRefreshView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<NestedScrollLayout> refreshView) {
    }

    public final FindDocH5Fragment fragment;

    public PullRefreshListener(FindDocH5Fragment fragment) {
        this.fragment = fragment;
    }
}
