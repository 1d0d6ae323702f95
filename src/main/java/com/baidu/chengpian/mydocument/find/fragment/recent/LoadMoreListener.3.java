package com.baidu.chengpian.mydocument.find.fragment.recent;

import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;

public class LoadMoreListener implements OnLoadMoreListener {
    public final DocFragment docFragment;

    public LoadMoreListener(DocFragment fragment) {
        this.docFragment = fragment;
    }

    /**
     * Both gestures are locked and the footer shows loading before the presenter is asked, so no
     * second load or pull-refresh can start meanwhile. Nothing happens unless the footer is a
     * ListFooterView and a presenter exists.
     */
    @Override
    public void onLoadMore() {
        if (DocFragment.getRecyclerView(docFragment) == null) {
            return;
        }
        View footer = DocFragment.getRecyclerView(docFragment).getLoadMoreFooterView();
        if (footer != null && footer instanceof ListFooterView) {
            if (DocFragment.getPresenter(docFragment) != null) {

                DocFragment.getRecyclerView(docFragment).setRefreshEnabled(false);
                DocFragment.getRecyclerView(docFragment).setLoadMoreEnabled(false);
                ListFooterView footerView = (ListFooterView) footer;
                footerView.showLoading();
                DocFragment.getPresenter(docFragment).loadMoreData();
            }
        }
    }

}
