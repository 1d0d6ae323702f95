/*
 * Turns the raw reply of the union VIP order query into an ExtraInfo object and passes it, or an
 * error, on to the caller's ResultCallback.
 */
package app.lottery.vip;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.extra.ExtraInfo;

import stats2.ResultCallback;

/**
 *
 * 联合会员订单数据回调
 *
 */
public class UnionVipOrderCallback extends StatusCallback {
    private final UnionVipOrderClient client;
    private final ResultCallback callback;

    public UnionVipOrderCallback(UnionVipOrderClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            // A null parse result goes to onFailure with an empty message, and so does any throw,
            // including one from callback.onSuccess. In that case the caller gets onError right
            // after onSuccess.
            ExtraInfo bean = JSON.parseObject(content, ExtraInfo.class);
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
        // With no caller callback, both success and failure are dropped silently.
        if (callback != null) {
            callback.onError(statusCode, message);
        }
    }

}
