/*
 * Starts loading the next page of packs when the list is pulled past its end.
 */
package com.baidu.datalib.detail.download.fragment;

import com.aspsine.irecyclerview.OnLoadMoreListener;

/**
 * 上拉加载更多
 */
public class PacksLoadMoreListener implements com.aspsine.irecyclerview.OnLoadMoreListener {

    private final MyPacksTabFragment fragment;

    public PacksLoadMoreListener(MyPacksTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The footer's refreshing state blocks a second request while one is running. onStart sets
        // that state before loadMore sends the request.
        if (!MyPacksTabFragment.getFooterView(fragment).isRefreshing()) {
            MyPacksTabFragment.getFooterView(fragment).onStart();
            MyPacksTabFragment.loadMoreFor(fragment);
        }
    }
}
