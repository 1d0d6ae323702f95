package com.baidu.chengpian.mydocument.online.view;

import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

/**
 * Blocks both gestures until the presenter reports back. Does nothing without a presenter.
 */
public class RefreshListener implements OnRefreshListener {

    private final CommonDocFragment fragment;

    public RefreshListener(CommonDocFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {
        Logger.d("CommonDocFragment", "onRefresh.....");
        if (CommonDocFragment.presenterOf(fragment) != null) {
            fragment.recyclerView.setRefreshEnabled(false);
            fragment.recyclerView.setLoadMoreEnabled(false);
            CommonDocFragment.presenterOf(fragment).onRefresh();
        }
    }
}
