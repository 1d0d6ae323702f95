package com.baidu.chengpian.mydocument.online.view;

import com.aspsine.irecyclerview.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    public final RecentCorpusFragment fragment;

    public RefreshListener(RecentCorpusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.getPresenter() != null) {
            fragment.getRecyclerView().setRefreshEnabled(false);
            fragment.getRecyclerView().setLoadMoreEnabled(false);
            fragment.getPresenter().onRefresh();
        }
    }
}
