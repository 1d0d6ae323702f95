package com.baidu.cpnewworks.adapter;

import com.baidu.cpnewworks.entity.WorksListEntity;

import stats2.ResultCallback;

/**
 * 描述: 封面加载回调
 */
public class CoverLoadCallback extends ResultCallback {
    /**
     * The adapter, holder and entity are captured when the request is made in onBindViewHolder.
     */
    private final MyNieTuListAdapter adapter;
    private final MyNieTuListAdapter.NieTuViewHolder holder;
    private final WorksListEntity.ListEntity entity;

    public CoverLoadCallback(MyNieTuListAdapter adapter, MyNieTuListAdapter.NieTuViewHolder holder, WorksListEntity.ListEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onError(int statusCode, Object response) {
        if (holder == null) {
            return;
        }
        // Only a completed item (status 1) shows the error view; for other statuses the status
        // mask covers the cover, so the spinner is just hidden.
        if (entity == null || entity.status != 1) {
            MyNieTuListAdapter.showLoadingState(adapter, holder.loadingView, false);
        } else {
            MyNieTuListAdapter.showErrorState(adapter, holder.loadingView);
        }
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        if (holder == null) {
            return;
        }
        // Success always hides the spinner, whatever the status.
        MyNieTuListAdapter.showLoadingState(adapter, holder.loadingView, false);
    }
}
