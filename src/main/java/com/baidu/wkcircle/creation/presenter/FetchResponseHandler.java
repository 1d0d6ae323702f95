/*
 * Network callback for the AI creation request. It parses the body and, only when the status code
 * is 0, delivers the data as fresh (isCache false). It then has the presenter cache the raw body
 * for the next cached load.
 */
package com.baidu.wkcircle.creation.presenter;

import com.alibaba.fastjson.JSON;
import com.baidu.wkcircle.creation.entity.AICreationEntity;

import callback.JsonCallback;

public class FetchResponseHandler extends JsonCallback {
    private final AICreationPresenter presenter;
    private final AICreationPresenter.OnFetchAiCreationListener listener;

    public FetchResponseHandler(AICreationPresenter presenter, AICreationPresenter.OnFetchAiCreationListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int statusCode, String body) {
        try {
            AICreationEntity aicreationEntity = JSON.parseObject(body, AICreationEntity.class);
            // A body without a status throws inside the try and is swallowed like a parse error,
            // so nothing is delivered or cached.
            if (aicreationEntity != null && aicreationEntity.status.code == 0) {
                listener.onDataLoaded(aicreationEntity.data, false);
                // The raw body is cached, not the parsed object, so loadCachedData later parses
                // the same JSON this method accepted.
                presenter.writeCache(body);
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
