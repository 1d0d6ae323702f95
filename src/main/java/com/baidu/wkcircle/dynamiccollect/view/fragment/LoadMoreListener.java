/*
 * Requests the next page when the list reaches its end, and blocks refresh and load-more while
 * that request runs.
 */
package com.baidu.wkcircle.dynamiccollect.view.fragment;

import com.aspsine.irecyclerview.OnLoadMoreListener;

public class LoadMoreListener implements OnLoadMoreListener {

    private final CircleDynamicCollectFragment fragment;

    public LoadMoreListener(CircleDynamicCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.getFooterView().isLoading()) {
            // 当前状态不能加载下一页
            return;
        }
        // The loading flag set here stays on until appendDynamicList or showLoadMoreError clears
        // it, so repeated events are ignored until then.
        fragment.getFooterView().showLoading();
        fragment.getRecyclerView().setRefreshEnabled(false);
        fragment.getRecyclerView().setLoadMoreEnabled(false);
        fragment.getPresenter().loadNextPage();
    }
}
