/*
 * Handles the result of a batch delete of collected documents. Success and failure are treated the
 * same: reset the view state if a view is attached, then reload the list from the first page
 * through the presenter's onRefresh.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

public class BatchDeleteListener implements IBasicDataLoadListener<BasicErrorModel, String> {

    private final MyDocCollectPresenter presenter;

    public BatchDeleteListener(MyDocCollectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(int errno, String msg) {
        // The view may be detached, but onRefresh still runs, so the presenter's list is rebuilt
        // either way.
        if (presenter.view != null) {
            presenter.view.resetViewState();
        }
        presenter.onRefresh();
    }

    @Override
    public void onSuccess(BasicErrorModel basicErrorModel) {
        if (presenter.view != null) {
            presenter.view.resetViewState();
        }
        presenter.onRefresh();
    }
}
