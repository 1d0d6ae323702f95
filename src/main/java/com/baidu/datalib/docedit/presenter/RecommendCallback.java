/*
 * Parses the recommendation reply into DocShopRecommendEntity and passes data.recList to the
 * listener. The listener's onFailure is called instead when parsing throws or when the entity, its
 * data or recList is missing.
 */
package com.baidu.datalib.docedit.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;

/**
 * 说明：推荐文档回调
 */
public class RecommendCallback extends StatusCallback {

    private final HeuristicPresenter presenter;
    private final HeuristicPresenter.OnFetchDataListener listener;

    public RecommendCallback(HeuristicPresenter presenter, HeuristicPresenter.OnFetchDataListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        // statusCode is ignored here. Failures raised from onSuccess pass an empty message, so in
        // those cases the listener sees an empty string.
        listener.onFailure(responseString);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            DocShopRecommendEntity entity = JSON.parseObject(responseString, DocShopRecommendEntity.class);
            // A recList that is present but empty still counts as success.
            if (entity == null || entity.data == null || entity.data.recList == null) {
                onFailure(statusCode, "");
                return;
            }
            listener.onSuccess(entity.data.recList);
        } catch (Exception e) {
            onFailure(-1, "");
        }
    }
}
