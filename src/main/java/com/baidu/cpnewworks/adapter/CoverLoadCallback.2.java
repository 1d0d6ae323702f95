package com.baidu.cpnewworks.adapter;

import com.baidu.cpnewworks.entity.WorksListEntity;

import stats2.ResultCallback;

/**
 * cover image load callback
 */
class CoverLoadCallback extends ResultCallback {
    private final MyArGoodsListAdapter adapter;
    private final MyArGoodsListAdapter.ArGoodsViewHolder holder;
    private final WorksListEntity.ListEntity entity;
    CoverLoadCallback(MyArGoodsListAdapter adapter,
                      MyArGoodsListAdapter.ArGoodsViewHolder holder,
                      WorksListEntity.ListEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onSuccess(int type, Object data) {
        // With no holder there is no loading view to update.
        if (holder == null) {
            return;
        }
        MyArGoodsListAdapter.dispatchShowLoading(adapter, MyArGoodsListAdapter.ArGoodsViewHolder.getLoadingView(holder), false);
    }

    @Override
    public void onError(int type, Object data) {
        if (holder == null) {
            return;
        }
        // The error view shows only for status 1 items. For other statuses the status mask covers
        // the cover, so the loading view is only hidden.
        if (entity != null && entity.status == 1) {
            MyArGoodsListAdapter.dispatchShowError(adapter, MyArGoodsListAdapter.ArGoodsViewHolder.getLoadingView(holder));
        } else {
            MyArGoodsListAdapter.dispatchShowLoading(adapter, MyArGoodsListAdapter.ArGoodsViewHolder.getLoadingView(holder), false);
        }
    }
}
