/*
 * Receives the result of the fragment's document load. It always clears the loading view first,
 * then binds the docs when the data passes hasFenvoDor, and otherwise falls back to the empty
 * view, or to the error view on failure.
 */
package com.baidu.datalib.bundlesales;

import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;

import stats2.ResultCallback;

/**
 * 数据回调
 */
public class DocsDataCallback extends ResultCallback {

    final WKDataLibBundleSalesDocsFragment fragment;

    public DocsDataCallback(WKDataLibBundleSalesDocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int id, Object result) {
        fragment.showLoadingView(false);
        // Only request id 0 with a DataBean result is bound; any other id or type goes to the
        // empty view, which itself does nothing if the loader already has docs.
        if (id == 0 && result instanceof BundleSalesDocEntity.DataBean) {
            BundleSalesDocEntity.DataBean data = (BundleSalesDocEntity.DataBean) result;
            if (fragment.dataManager.hasFenvoDor(data)) {
                fragment.hideEmptyView();
                fragment.hideErrorView();
                fragment.bindDocs(data);
            } else {
                fragment.showEmptyView();
            }
        } else {
            fragment.showEmptyView();
        }
    }

    @Override
    public void onError(int id, Object error) {
        fragment.showLoadingView(false);
        fragment.showErrorView();
    }
}
