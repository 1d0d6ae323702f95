/*
 * Handles the result of a next-page load by updating the load-more footer and refilling the
 * adapter from the model.
 */
package com.baidu.datalib.detail.download.fragment;

import stats2.ResultCallback;

/**
 * 回调
 */
public class PacksUpdateCallback extends ResultCallback {

    private final MyPacksTabFragment fragment;

    public PacksUpdateCallback(MyPacksTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode, Object retmsg) {
        MyPacksTabFragment.updateRefreshFooterFor(fragment, false);
    }

    @Override
    public void onSuccess(int statusCode, Object retmsg) {
        // A null result or any nonzero status counts as a failure even in onSuccess, so the footer
        // shows the error text and the adapter is not touched.
        if (retmsg == null || statusCode != 0) {
            MyPacksTabFragment.updateRefreshFooterFor(fragment, false);
            return;
        }

        MyPacksTabFragment.updateRefreshFooterFor(fragment, true);
        MyPacksTabFragment.getAdapter(fragment).setPacks(MyPacksTabFragment.getPageModel(fragment).getPacks());
    }

}
