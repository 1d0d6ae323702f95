/*
 * Handles the result of deleting one collected document picked from the long-press dialog. It
 * reaches the presenter through the click listener that created it. On either outcome it resets
 * the view state when a view is attached and reloads the list from offset 0.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

public class CollectItemResultListener implements IBasicDataLoadListener<BasicErrorModel, String> {

    private final MyDocCollectPresenter.CollectItemClickListener itemClickListener;

    public CollectItemResultListener(MyDocCollectPresenter.CollectItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onFailed(int errno, String msg) {
        if (itemClickListener.presenter.view != null) {
            itemClickListener.presenter.view.resetViewState();
        }
        // The list is reloaded even on failure, so what is shown comes from a fresh load rather
        // than the old list.
        itemClickListener.presenter.onRefresh();
    }

    @Override
    public void onSuccess(BasicErrorModel basicErrorModel) {
        if (itemClickListener.presenter.view != null) {
            itemClickListener.presenter.view.resetViewState();
        }
        itemClickListener.presenter.onRefresh();
    }
}
