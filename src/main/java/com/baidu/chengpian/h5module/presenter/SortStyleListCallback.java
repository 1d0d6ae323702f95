/*
 * Handles the HTTP response for the sort-option request. On success it parses the body with
 * fastjson. When the status code is 0, it replaces the data manager's filter list and notifies the
 * listener.
 */
package com.baidu.chengpian.h5module.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.SearchFilterItemEntity;
import com.baidu.chengpian.h5module.presenter.SearchFilterBodyDataManager.GetSortStyleListListener;

class SortStyleListCallback extends StatusCallback {

    private final SearchFilterBodyDataManager dataManager;
    private final GetSortStyleListListener listener;

    SortStyleListCallback(SearchFilterBodyDataManager dataManager, GetSortStyleListListener listener) {
        this.dataManager = dataManager;
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, String statusLine) {
        // Failure runs only the base handling; the listener gets no callback.
        super.onFailure(statusCode, statusLine);
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        // Parse errors and any other exception are printed and swallowed, and the listener is not
        // called.
        try {
            SearchFilterItemEntity searchFilterItemEntity = JSON.parseObject(responseBody, SearchFilterItemEntity.class);
            if (searchFilterItemEntity != null && searchFilterItemEntity.mStatus.code == 0) {
                dataManager.getFilterItems().clear();
                dataManager.getFilterItems().addAll(searchFilterItemEntity.mData.mList);
                listener.onLoaded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
