/*
 * Load-more trigger that switches the footer to loading and requests the next page, ignoring
 * triggers while the footer already shows a request in progress.
 */
package com.baidu.cp.tab.creative.fragment;

import com.aspsine.irecyclerview.OnLoadMoreListener;

public class LoadMoreListener implements OnLoadMoreListener {
    final ValdeNorListFragment fragment;

    public LoadMoreListener(ValdeNorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (!fragment.footerView.isRefreshing()) {
            fragment.footerView.onStart();
            fragment.loadMore();
        }
    }
}
