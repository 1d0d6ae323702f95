/*
 * Turns the sendwkviptoken reply into an ExtraUpload object and hands it, or an error, to the
 * caller's ResultCallback.
 */
package app.lottery.vip;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.extra.ExtraUpload;

import stats2.ResultCallback;

/**
 *
 * 会员 token 发送请求的回调
 *
 */
public class WkVipTokenCallback extends StatusCallback {
    private final WkVipTokenClient client;
    private final ResultCallback callback;

    public WkVipTokenCallback(WkVipTokenClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            // A null parse result or any throw, including one from callback.onSuccess, goes to
            // onFailure with an empty message. The caller may therefore see onError after
            // onSuccess.
            ExtraUpload bean = JSON.parseObject(content, ExtraUpload.class);
            if (bean != null) {
                if (callback != null) {
                    callback.onSuccess(statusCode, bean);
                }
            } else {
                onFailure(statusCode, "");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onFailure(statusCode, "");
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // Without a caller callback, success and failure are both dropped silently.
        if (callback != null) {
            callback.onError(statusCode, message);
        }
    }

}
