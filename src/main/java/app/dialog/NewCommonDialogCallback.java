/*
 * Parses a popup dialog response into a NewCommonDialogEntity and reports success to the
 * AiCheckBase callback only when the entity's status code is 0. Every other outcome goes through
 * onFailure, which runs the superclass handling and then forwards to the callback's onError.
 */
package app.dialog;

import app.base.AiCheckBase;
import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;

import stats2.ResultCallback;

public class NewCommonDialogCallback extends StatusCallback {

    final NewCommonDialogModel model;
    final AiCheckBase callback;

    public NewCommonDialogCallback(NewCommonDialogModel model, AiCheckBase callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        super.onFailure(statusCode, message);
        // The assignment compiles only because AiCheckBase is a ResultCallback.
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onError(statusCode, message);
        }
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            NewCommonDialogEntity resultEntity = JSON.parseObject(response, NewCommonDialogEntity.class);
            ResultCallback resultCallback = callback;
            // With a null callback, even a code 0 response is routed to onFailure, which then does
            // nothing beyond the superclass call.
            if (resultCallback != null && resultEntity.mStatus.mCode == 0) {
                resultCallback.onSuccess(resultEntity.mStatus.mCode, resultEntity);
            } else {
                onFailure(resultEntity.mStatus.mCode, resultEntity.mStatus.mMsg);
            }
        } catch (Exception e) {
            // Covers unparsable bodies, a null entity or status, and exceptions thrown by the
            // callback itself, all reported as code 1 with the exception message.
            onFailure(1, e.getMessage());
        }

    }
}
