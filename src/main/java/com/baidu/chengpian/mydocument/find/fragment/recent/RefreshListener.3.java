package com.baidu.chengpian.mydocument.find.fragment.recent;

import com.aspsine.irecyclerview.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    public final DocFragment docFragment;

    public RefreshListener(DocFragment fragment) {
        this.docFragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Both gestures stay locked until the presenter reports back, so a load-more cannot
        // overlap the refresh.
        if (DocFragment.getPresenter(docFragment) != null) {

            DocFragment.getRecyclerView(docFragment).setRefreshEnabled(false);
            DocFragment.getRecyclerView(docFragment).setLoadMoreEnabled(false);
            DocFragment.getPresenter(docFragment).onRefresh();
        }
    }

}
