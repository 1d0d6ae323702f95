package com.baidu.chengpian.mydocument.online.view;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

/**
 * Turns off refresh and load-more while loading, so the two cannot overlap. The presenter turns
 * them back on. Nothing happens unless the footer is a ListFooterView and a presenter is set.
 */
public class LoadMoreListener implements OnLoadMoreListener {

    private final CommonDocFragment fragment;

    public LoadMoreListener(CommonDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        Logger.d("CommonDocFragment", "onLoadMore...。。。");
        if (fragment.recyclerView == null) {
            return;
        }

        View footerView = fragment.recyclerView.getLoadMoreFooterView();
        if (footerView == null) {
            return;
        }
        if (footerView instanceof ListFooterView && CommonDocFragment.presenterOf(fragment) != null) {
            fragment.recyclerView.setRefreshEnabled(false);
            fragment.recyclerView.setLoadMoreEnabled(false);
            ((ListFooterView) footerView).setLoading();
            CommonDocFragment.presenterOf(fragment).loadMore();
        }
    }

}
