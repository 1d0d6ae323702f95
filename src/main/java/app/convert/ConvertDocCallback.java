/*
 * Turns the response body of the AI source-document request into a ConvertDocItem and passes it to
 * the ResultCallback. A failed request and a body that cannot be parsed both reach the listener
 * through onSuccess with a null item, so listeners must check for null.
 */
package app.convert;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;

import app.download.StatusCallback;

import stats2.ResultCallback;

/**
 * 获取AI来源文档api接口callback
 */
public class ConvertDocCallback extends StatusCallback {

    public final ConvertDocLoader loader;
    public final ResultCallback callback;

    public ConvertDocCallback(ConvertDocLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        super.onFailure(statusCode, errorMessage);
        // A failure is handed on as a result without an item.
        if (callback != null) {
            callback.onSuccess(statusCode, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, String body) {
        try {
            // fastjson maps the JSON fields onto ConvertDocItem; malformed JSON throws and is sent
            // to onFailure with an empty message.
            ConvertDocItem result = JSON.parseObject(body, ConvertDocItem.class);
            if (callback != null) {
                callback.onSuccess(statusCode, result);
            }

        } catch (Exception e) {
            onFailure(statusCode, "");
            e.printStackTrace();
        }
    }
}
