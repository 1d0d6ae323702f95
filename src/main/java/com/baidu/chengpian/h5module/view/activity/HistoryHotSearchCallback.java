/*
 * Result callback for the activity that, on success, asks its search view to fetch history and
 * hot-search data again; when the search view is null, nothing happens.
 */
package com.baidu.chengpian.h5module.view.activity;

import stats2.ResultCallback;

public class HistoryHotSearchCallback extends ResultCallback {
    public final OnlineH5Activity owner;

    public HistoryHotSearchCallback(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }

    @Override
    public void onError(int i, Object object) {
        // Errors are ignored here.
    }

    @Override
    public void onSuccess(int i, Object object) {
        if (this.owner.searchView != null) {
            this.owner.searchView.getHistoryAndHotSearchData();
        }
    }
}
