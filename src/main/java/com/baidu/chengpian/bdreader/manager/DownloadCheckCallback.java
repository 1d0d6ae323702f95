/*
 * Turns the raw reply to a download-check request into a single yes or no for an
 * OnDownloadCheckListener. NewUserLimitDownloadManager.checkUserLimitDownload creates one per
 * request, and the network client then calls onSuccess or onFailure. Every rejected path in
 * onSuccess goes through onFailure, so the listener hears false.
 */
package com.baidu.chengpian.bdreader.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.magirain.method.MagiRain;

import callback.JsonCallback;

public class DownloadCheckCallback extends JsonCallback {
    public final NewUserLimitDownloadManager.OnDownloadCheckListener listener;
    public final NewUserLimitDownloadManager manager;

    public DownloadCheckCallback(NewUserLimitDownloadManager manager, NewUserLimitDownloadManager.OnDownloadCheckListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String json) {
        // When MagiRain.interceptMethod returns true, the whole body is skipped and
        // MagiRain.doElseIfBody runs instead, so the listener is not called from here.
        if (!MagiRain.interceptMethod(this, new Object[]{code, json},
                "com/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager$2", "onSuccess", "V",
                "ILjava/lang/String;")) {
            try {
                // Any HTTP code other than 200 counts as a failure, even if the body would parse.
                if (code != 200) {
                    onFailure(code, "");
                    return;
                }
                JSONObject result = JSON.parseObject(json);
                if (result == null) {
                    onFailure(code, "");
                    return;
                }
                JSONObject status = result.getJSONObject("status");
                if (status == null) {
                    onFailure(code, "");
                } else if (status.getIntValue("code") == 0) {
                    if (this.listener != null) {
                        this.listener.onCheckResult(true);
                    }
                } else {
                    onFailure(code, "");
                }
            } catch (Exception e) {
                onFailure(code, "");
            }
        } else {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (!MagiRain.interceptMethod(this, new Object[]{errCode, errMsg},
                "com/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager$2", "onFailure", "V",
                "ILjava/lang/String;")) {
            // With a null listener, both outcomes are silent.
            if (this.listener != null) {
                this.listener.onCheckResult(false);
            }
        } else {
            MagiRain.doElseIfBody();
        }
    }
}
