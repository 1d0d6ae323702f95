/*
 * Parses a suggestion-list response into SugListEntity. It hands entity.data to the listener only
 * when the HTTP code is 200, the status code is 0 and data is non-null. Every other parsed outcome
 * goes to onFailure, which here only calls the base class, so the listener is never told of a
 * failure.
 */
package com.baidu.chengpian.h5module.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.SugListEntity;

import java.net.HttpURLConnection;

public class SugDataCallback extends StatusCallback {
    private final AiChatPresenter presenter;
    private final AiChatPresenter.SugDataResultListener listener;

    public SugDataCallback(AiChatPresenter presenter,
                           AiChatPresenter.SugDataResultListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    /**
     * No listener call is made here, so failures stay silent for the listener.
     */
    @Override
    public void onFailure(int httpCode, String errorResponse) {
        super.onFailure(httpCode, errorResponse);
    }

    @Override
    public void onSuccess(int httpCode, String response) {
        // A success callback with any code other than 200 is ignored entirely.
        if (httpCode == HttpURLConnection.HTTP_OK) {
            try {
                SugListEntity entity = JSON.parseObject(response, SugListEntity.class);
                if (entity.status != null && entity.status.code == 0) {
                    // Unlike AiFuncLimitCallback, a status of 0 with null data counts as a
                    // failure.
                    if (entity.data != null) {
                        if (listener != null) {
                            listener.onResult(entity.data);
                        }
                    } else {
                        onFailure(httpCode, "");
                    }
                } else {
                    onFailure(httpCode, "");
                }
            } catch (Exception e) {
                // Exceptions are not logged here; they are routed straight to onFailure.
                onFailure(httpCode, "");
            }
        }
    }
}
