package com.baidu.chengpian.mydocument.online.view;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;

public class LoadMoreListener implements OnLoadMoreListener {
    public final RecentCorpusFragment fragment;

    public LoadMoreListener(RecentCorpusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (fragment.getRecyclerView() == null) {
            return;
        }
        View loadMoreFooterView = fragment.getRecyclerView().getLoadMoreFooterView();
        if (loadMoreFooterView != null && (loadMoreFooterView instanceof ListFooterView)
                && fragment.getPresenter() != null) {
            fragment.getRecyclerView().setRefreshEnabled(false);
            fragment.getRecyclerView().setLoadMoreEnabled(false);
            ((ListFooterView) loadMoreFooterView).showLoading();
            fragment.getPresenter().loadMoreData();
        }
    }
}
