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
                this.fragment.currentItemFragment.reload();
                // With network, any earlier pending task is cancelled before a new one is posted,
                // so only one 10000 ms timeout can end the refresh.
                if (NetworkUtils2.isNetworkAvailable(FindDocH5Fragment.getHostActivity16(this.fragment))) {
                    this.fragment.uiHandler
                            .removeCallbacks(this.fragment.pendingRunnable);
                    FindDocH5Fragment.setPendingRunnable(this.fragment, new NetworkRetryTask(this));
                    this.fragment.uiHandler
                            .postDelayed(this.fragment.pendingRunnable, 10000L);
                    // Returns so the indicator keeps spinning until the delayed task ends it.
                    return;
                }
                WenkuToast.showLong(FindDocH5Fragment.getHostActivity17(fragment), "网络异常，请稍后尝试");
            }
            // Reached with no current item or no network; the refresh ends at once.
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
