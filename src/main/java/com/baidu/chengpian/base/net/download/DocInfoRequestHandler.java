/*
 * Handles the JSON reply to the doc-info request sent by BaseDownloadTask.getDocInfo, stores the
 * parsed info on the task and tells the listener the outcome. Like the task's methods, both
 * handlers first defer to MagiRain.interceptMethod.
 */
package com.baidu.chengpian.base.net.download;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.model.DocInfoModel;
import com.baidu.magirain.method.MagiRain;

import callback.JsonCallback;

public class DocInfoRequestHandler extends JsonCallback {

    private final BaseDownloadTask task;
    private final BaseDownloadTask.DocInfoListener listener;

    public DocInfoRequestHandler(final BaseDownloadTask task, final BaseDownloadTask.DocInfoListener listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void onFailure(final int statusCode, final String responseString) {
        if (MagiRain.interceptMethod(this, new Object[]{statusCode, responseString},
                "com/baidu/chengpian/base/net/download/BaseDownloadTask$1",
                "onFailure", "V", "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The status code and body are ignored, so every failure is reported the same way.
        listener.onError();
    }

    @Override
    public void onSuccess(final int statusCode, final String response) {
        if (MagiRain.interceptMethod(this, new Object[]{statusCode, response},
                "com/baidu/chengpian/base/net/download/BaseDownloadTask$1",
                "onSuccess", "V", "ILjava/lang/String;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // An empty or null body skips parsing and ends in onError.
        if (!TextUtils.isEmpty(response)) {
            try {
                // The response is parsed twice: the "data" object becomes the raw JSON that
                // allDone later writes to doc.info, and the whole body is mapped onto
                // DocInfoModel.
                task.docInfoJson = JSON.parseObject(response).getJSONObject("data");
                task.docInfo = JSON.parseObject(response, DocInfoModel.class);
                listener.onSuccess();
                return;
            } catch (Exception e) {
                // malformed response falls through to onError
            }
        }
        listener.onError();
    }
}
