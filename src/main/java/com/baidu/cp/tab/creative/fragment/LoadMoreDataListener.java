/*
 * Callback for a load-more request. It converts the fetched page into list items, appends them to
 * both the loader and the adapter, and hands the presenter a copy of the full list. It then
 * schedules a footer update 300 ms later; on failure the footer is switched to its error state at
 * once.
 */
package com.baidu.cp.tab.creative.fragment;

import com.baidu.cp.tab.creative.adapter.ValdeNorListAdapter;
import com.baidu.cp.tab.creative.protocol.OnFetchDataListener;

import java.util.List;

import app.visibility2.ChainedVisibilityListener;

import creative.workshop.WorkShopListLoader;

public class LoadMoreDataListener implements OnFetchDataListener{
    final ValdeNorListFragment fragment;

    public LoadMoreDataListener(ValdeNorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReceived(int type, Object data) {
        WorkShopListLoader dataProvider = fragment.getDataProvider();
        List<ChainedVisibilityListener> newItems = dataProvider.toItems(data);
        ValdeNorListAdapter adapter = fragment.getAdapter();
        // The adapter receives whatever addItems returns, not the raw converted list.
        newItems = dataProvider.addItems(newItems);
        adapter.addData(newItems);
        fragment.presenter.setItems(dataProvider.copyItems());
        fragment.postLoadMoreUpdate(true, 300L);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        fragment.updateLoadMoreState(false);
    }
}
