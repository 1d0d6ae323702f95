/*
 * Main-thread task posted by onEvent that asks the presenter to reload the list. It acts only when
 * a presenter is set and the load-more footer from refreshBody is a ListFooterView, so nothing
 * happens before initViews has finished.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;

public class RefreshDataTask implements Runnable {

    private final CommonDocFragment fragment;

    public RefreshDataTask(CommonDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View loadMoreFooterView = fragment.recyclerView.getLoadMoreFooterView();
        if (CommonDocFragment.presenterOf(fragment) != null) {
            if (loadMoreFooterView != null) {
                if (loadMoreFooterView instanceof ListFooterView) {
                    CommonDocFragment.presenterOf(fragment).onRefresh();
                }
            }
        }
    }
}
