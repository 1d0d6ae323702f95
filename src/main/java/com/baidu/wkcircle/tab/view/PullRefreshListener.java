/*
 * Handles the pull-down gesture on the tab page's refresh view, choosing one outcome per pull. The
 * outcomes are a one-time delayed stop when the stored show count is exactly 3, an immediate stop
 * when there is no current page or no network, or a full reload. A full reload asks the presenter
 * to refresh, clears and re-pages its data and reloads the header. It then arms a 10-second
 * DelayedRefreshTask so the spinner is stopped even if nothing else ends it. Pull-up does nothing,
 * and nothing happens when the refreshable view is null.
 */
package com.baidu.wkcircle.tab.view;

import com.baidu.chengpian.h5module.find.ui.NestedScrollLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

public class PullRefreshListener implements PullToRefreshBase.OnPullRefreshListener<NestedScrollLayout> {
    public final WkCircleTabFragment fragment;

    public PullRefreshListener(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<NestedScrollLayout> refreshView) {
        if (refreshView.getRefreshableView() != null)
            if (WkCircleTabFragment.getMainPageShowCount(this.fragment) == 3) {
                WkCircleTabFragment.setMainPageShowCount(this.fragment, 4);
                PreferenceHelper.getInstance().putInt("key_main_page_show_count", WkCircleTabFragment.getMainPageShowCount(this.fragment));
                MainThreadHandler.postDelayed((Runnable) new RefreshCompleteTask(this), 1000L);
            } else if (WkCircleTabFragment.getCurrentPage(this.fragment) == null) {
                WkCircleTabFragment.getRefreshView(this.fragment).onRefreshComplete();
            } else if (!NetworkUtils2.isNetworkAvailable(WkCircleTabFragment.getNetworkContext(this.fragment))) {
                WenkuToast.showLong(WkCircleTabFragment.getToastContext(this.fragment), "网络异常，请稍后尝试");
                WkCircleTabFragment.getRefreshView(this.fragment).onRefreshComplete();
            } else {
                if (WkCircleTabFragment.getPresenter(this.fragment) != null) {
                    // A source left pending by an event (TabEventHandler stores one for type 188)
                    // is used once and then cleared; without one the source is "pull_down".
                    if (WkCircleTabFragment.getPendingRefreshSource(this.fragment) == null) {
                        WkCircleTabFragment.getPresenter(this.fragment).refresh(false, "pull_down");
                    } else {
                        WkCircleTabFragment.getPresenter(this.fragment).refresh(false, WkCircleTabFragment.getPendingRefreshSource(this.fragment));
                        WkCircleTabFragment.setPendingRefreshSource(this.fragment, null);
                    }
                    // Data is cleared, paging reset and load-more switched off before loadTabData,
                    // so the reload starts from reset paging.
                    WkCircleTabFragment.getPresenter(this.fragment).clearData();
                    WkCircleTabFragment.getPresenter(this.fragment).resetPaging();
                    WkCircleTabFragment.getPresenter(this.fragment).setLoadMoreEnabled(false);
                    WkCircleTabFragment.getPresenter(this.fragment).loadTabData();
                }
                // The refresh tag is cleared even when there is no presenter.
                WkCircleTabFragment.setRefreshTag(this.fragment, "");
                if (WkCircleTabFragment.getHeaderHelper(this.fragment) != null)
                    WkCircleTabFragment.getHeaderHelper(this.fragment).reload();
                // The earlier timeout is removed before a new one is stored and posted, so
                // repeated pulls leave a single pending DelayedRefreshTask on the fragment's
                // handler.
                WkCircleTabFragment.getHandler(this.fragment).removeCallbacks(WkCircleTabFragment.getRefreshTimeoutTask(this.fragment));
                WkCircleTabFragment.setRefreshTimeoutTask(this.fragment, new DelayedRefreshTask(this));
                WkCircleTabFragment.getHandler(this.fragment).postDelayed(WkCircleTabFragment.getRefreshTimeoutTask(this.fragment), 10000L);
            }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<NestedScrollLayout> refreshView) {
    }
}
