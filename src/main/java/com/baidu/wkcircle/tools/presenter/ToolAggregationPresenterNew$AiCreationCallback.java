/*
 * Network callback for the AI creation config request. A parseable response with status code 0
 * passes its data to the listener with isLocal false. Every other outcome falls back to the
 * bundled local config through the presenter.
 */
package com.baidu.wkcircle.tools.presenter;

import com.alibaba.fastjson.JSON;
import com.baidu.wkcircle.creation.entity.AICreationEntity;

import callback.JsonCallback;

public class ToolAggregationPresenterNew$AiCreationCallback extends JsonCallback {

    public final ToolAggregationPresenterNew presenter;
    public final ToolAggregationPresenterNew.OnFetchAiCreationListener listener;

    public ToolAggregationPresenterNew$AiCreationCallback(ToolAggregationPresenterNew presenter, ToolAggregationPresenterNew.OnFetchAiCreationListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String res) {

        try {
            AICreationEntity entity = JSON.parseObject(res, AICreationEntity.class);
            // A response with no status object makes entity.status.code throw, and the catch below
            // sends that case to the local fallback as well.
            if (entity != null && entity.status.code == 0) {
                listener.onAiCreationFetched(entity.data, false);
            } else {
                ToolAggregationPresenterNew.fallbackToLocal(presenter, listener);
            }
        }catch (Exception e){
            ToolAggregationPresenterNew.fallbackToLocal(presenter, listener);
        }

    }

    @Override
    public void onFailure(int code, String e) {
        ToolAggregationPresenterNew.fallbackToLocal(presenter, listener);
    }
}
