/*
 * Callback for a full reload. It replaces the loader's items with the converted response, resets
 * the adapter to the loader's list, and gives the presenter a copy. It schedules a footer update
 * after 300 ms and toggles the loading view. When loading ends with no items it shows the empty
 * view; failures put the footer in its error state.
 */
package com.baidu.cp.tab.creative.fragment;

import com.baidu.cp.tab.creative.protocol.OnFetchDataListener;

import java.util.List;

import app.visibility2.ChainedVisibilityListener;

import creative.workshop.WorkShopListLoader;

public class RefreshDataListener implements OnFetchDataListener{
    final ValdeNorListFragment fragment;

    public RefreshDataListener(ValdeNorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReceived(int type, Object data) {
        WorkShopListLoader dataProvider = fragment.getDataProvider();
        List<ChainedVisibilityListener> newItems = dataProvider.toItems(data);
        dataProvider.replaceItems(newItems);
        fragment.getAdapter().setData(dataProvider.getItems());
        fragment.presenter.setItems(dataProvider.copyItems());
        fragment.postLoadMoreUpdate(true, 300L);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        fragment.showLoadingView(isLoading);
        // Emptiness is checked only once loading has finished, so an empty list during the request
        // never shows the empty view.
        if (!isLoading && fragment.getDataProvider().isEmpty()) {
            fragment.showEmptyView2();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        fragment.updateLoadMoreState(false);
    }
}
