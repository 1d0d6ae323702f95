/*
 * Forwards the pull-to-refresh widget's refreshing flag to the nested scroll layout, so its
 * refresh header shows the same started or finished state.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

// 头部刷新状态同步给刷新头
public class HeadRefreshingListener implements PullToRefreshBase.OnHeadRefreshingListener {
    @Override
    public void isRefreshing(boolean isRefreshing) {
        fragment.nestedScrollLayout.setRefreshing(isRefreshing);
    }

    public final FindDocH5Fragment fragment;

    public HeadRefreshingListener(FindDocH5Fragment fragment) {
        this.fragment = fragment;
    }
}
