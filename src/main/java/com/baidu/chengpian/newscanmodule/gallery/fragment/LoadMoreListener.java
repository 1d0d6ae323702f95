/*
 * Requests the next page when the list scrolls to its end. It does nothing when no footer exists
 * or the footer already reports a load in progress, and otherwise puts the footer into its loading
 * state first.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import com.aspsine.irecyclerview.OnLoadMoreListener;

public class LoadMoreListener implements OnLoadMoreListener {
    private final RenriVexFragment owner;

    public LoadMoreListener(RenriVexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        if (owner.footerViewOf(owner) == null || owner.footerViewOf(owner).isRefreshing()) {
            return;
        }
        owner.footerViewOf(owner).onStart();
        owner.presenterOf(owner).loadNextPage();
    }
}
