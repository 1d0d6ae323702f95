/*
 * Callback run once the sort style list has loaded. Its only action is to set the owner's sort
 * style body type to 1.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.h5module.presenter.SearchFilterBodyDataManager;

public class SortStyleListListener implements SearchFilterBodyDataManager
        .GetSortStyleListListener {
    private final OnlineH5Activity owner;

    public SortStyleListListener(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public void onLoaded() {
        owner.getSortStyleBody().setBodyType(1);
    }
}
