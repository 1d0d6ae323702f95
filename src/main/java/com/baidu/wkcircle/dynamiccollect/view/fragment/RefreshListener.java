/*
 * On pull-to-refresh, this turns off refresh and load-more so no second request starts, then
 * reloads the first page; showDynamicList or showLoadError turns refresh back on.
 */
package com.baidu.wkcircle.dynamiccollect.view.fragment;

import com.aspsine.irecyclerview.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    private final CircleDynamicCollectFragment fragment;

    public RefreshListener(CircleDynamicCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getRecyclerView().setRefreshEnabled(false);
        fragment.getRecyclerView().setLoadMoreEnabled(false);
        fragment.getPresenter().loadFirstPage();
    }
}
