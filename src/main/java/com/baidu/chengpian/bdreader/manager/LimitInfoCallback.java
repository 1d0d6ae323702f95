/*
 * Decides whether the new-user limited-download offer applies, using the reply to the request sent
 * by NewUserLimitDownloadManager.getNewUserLimitDownloadInfo. The body is parsed into a
 * NewUserLimitDownloadInfoEntity. The listener gets a flag plus that entity, so callers can still
 * read the parsed data when the flag is false. Only onFailure passes a null entity.
 */
package com.baidu.chengpian.bdreader.manager;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.NewUserLimitDownloadInfoEntity;
import com.baidu.magirain.method.MagiRain;

import callback.JsonCallback;

public class LimitInfoCallback extends JsonCallback {
    public final NewUserLimitDownloadManager.OnLimitDownloadInfoListener listener;
    public final NewUserLimitDownloadManager manager;

    public LimitInfoCallback(NewUserLimitDownloadManager manager, NewUserLimitDownloadManager.OnLimitDownloadInfoListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int code, String json) {
        if (!MagiRain.interceptMethod(this, new Object[]{code, json},
                "com/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager$1", "onSuccess", "V",
                "ILjava/lang/String;")) {
            try {
                // Non-200 codes skip parsing, so the listener receives false with a null entity.
                if (code != 200) {
                    onFailure(code, "");
                    return;
                }
                NewUserLimitDownloadInfoEntity result = JSON.parseObject(json, NewUserLimitDownloadInfoEntity.class);
                // Data must be present, and both isShowAct and isCanUse must hold; otherwise false
                // is sent together with the parsed entity. An empty body parses to null, throws
                // here, and is routed to onFailure by the catch.
                if (result.data == null || !result.data.isShowAct || !result.data.isCanUse) {
                    if (this.listener != null) {
                        this.listener.onInfoResult(false, result);
                    }
                } else if (WKConfig.isDownloadForbidden()) {
                    if (this.listener != null) {
                        this.listener.onInfoResult(false, result);
                    }
                } else if (this.listener != null) {
                    this.listener.onInfoResult(true, result);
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
                "com/baidu/chengpian/bdreader/manager/NewUserLimitDownloadManager$1", "onFailure", "V",
                "ILjava/lang/String;")) {
            // Failure reports false with no entity, whatever errCode and errMsg were.
            if (this.listener != null) {
                this.listener.onInfoResult(false, null);
            }
        } else {
            MagiRain.doElseIfBody();
        }
    }
}
