/*
 * Handles the result of a first-page load started by MyPacksTabFragment.loadData. It stops the
 * pull-to-refresh and loading indicators, then chooses which overlay to show and fills the
 * adapter.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.datalib.detail.entity.MyPacksEntity;

import stats2.ResultCallback;

/**
 * 回调
 */
public class PacksLoadCallback extends ResultCallback {

    private final MyPacksTabFragment fragment;

    public PacksLoadCallback(MyPacksTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, Object retmsg) {
        // The error overlay appears only when the model has no data, so a failed refresh keeps any
        // list already shown.
        MyPacksTabFragment.getRecyclerView(fragment).setRefreshing(false);
        MyPacksTabFragment.showLoadingViewFor(fragment, false);
        MyPacksTabFragment.showErrorViewFor(fragment);
    }

    @Override
    public void onSuccess(int statusCode, Object retmsg) {
        MyPacksTabFragment.getRecyclerView(fragment).setRefreshing(false);
        MyPacksTabFragment.updateRefreshFooterFor(fragment, true);
        MyPacksTabFragment.showLoadingViewFor(fragment, false);

        // Any other result type is treated as empty, but showEmptyView still checks hasData, so
        // items already shown stay.
        if (retmsg instanceof MyPacksEntity.DataBean) {
            if (MyPacksTabFragment.getPageModel(fragment).hasData()) {
                MyPacksTabFragment.hideEmptyViewFor(fragment);
                MyPacksTabFragment.hideErrorViewFor(fragment);
            } else {
                MyPacksTabFragment.showEmptyViewFor(fragment);
            }
            // The adapter is filled from the model's packs, not from retmsg.
            MyPacksTabFragment.getAdapter(fragment).setPacks(MyPacksTabFragment.getPageModel(fragment).getPacks());
        } else {
            MyPacksTabFragment.showEmptyViewFor(fragment);
        }
    }

}
