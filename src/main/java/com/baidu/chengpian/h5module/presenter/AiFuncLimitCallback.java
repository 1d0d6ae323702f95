/*
 * Turns an AI function-limit HTTP response into one listener result. Status code 0 gives
 * onResult(true, data). A missing status, a nonzero code or a parse error goes through onFailure,
 * which reports onResult(false, null). A success callback with a code other than 200 makes no
 * listener call.
 */
package com.baidu.chengpian.h5module.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;

import java.net.HttpURLConnection;

public class AiFuncLimitCallback extends StatusCallback {
    private final AiChatPresenter presenter;
    private final AiChatPresenter.AiFuncLimitListener listener;

    public AiFuncLimitCallback(AiChatPresenter presenter, AiChatPresenter.AiFuncLimitListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onFailure(int httpCode, String errorResponse) {
        super.onFailure(httpCode, errorResponse);
        // listener may be null, in which case a failure only reaches the base class.
        if (listener != null) {
            listener.onResult(false, null);
        }
    }

    @Override
    public void onSuccess(int httpCode, String response) {
        if (httpCode == HttpURLConnection.HTTP_OK) {
            try {
                AiFuncLimitEntity entity = JSON.parseObject(response, AiFuncLimitEntity.class);
                // entity.data is passed on even if null, because only status is checked.
                if (entity.status != null && entity.status.code == 0) {
                    if (listener != null) {
                        listener.onResult(true, entity.data);
                    }
                } else {
                    // Routing through onFailure gives the listener the same false, null result as
                    // a transport failure.
                    onFailure(httpCode, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception during parsing or field access also ends here, after its stack
                // trace is printed.
                onFailure(httpCode, "");
            }
        }
    }
}
