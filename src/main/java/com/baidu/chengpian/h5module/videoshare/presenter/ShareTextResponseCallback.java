/*
 * Handles the HTTP reply to a share copy request the same way GetVideoResponseCallback does for
 * video addresses: parse as ShareTextEntity, report analytics, then call the listener with the
 * entity or a failure.
 */
package com.baidu.chengpian.h5module.videoshare.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.videoshare.bean.ShareTextEntity;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;

public class ShareTextResponseCallback extends StatusCallback {
    private final VideoSharePresenter presenter;
    private final String docId;
    private final VideoSharePresenter.VideoShareListener listener;

    public ShareTextResponseCallback(VideoSharePresenter presenter, String docId, VideoSharePresenter.VideoShareListener listener) {
        this.presenter = presenter;
        this.docId = docId;
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        super.onFailure(statusCode, msg);
        // Reports the status code and message with the docId; when reached from onSuccess the
        // message is empty or comes from the caught exception.
        AnalyticsReporter.getInstance().reportAct("8691", "获取特殊渠道分享文案", 0L, String.valueOf(statusCode), msg, "docId:" + docId);
        if (listener != null) {
            listener.onResult(false, null);
        }
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        String logInfo = "docId:" + docId + ",response:" + response;
        try {
            if (statusCode == 200) {
                ShareTextEntity data = JSON.parseObject(response, ShareTextEntity.class);
                // Unlike the video callback, data is not checked, so a status code of 0 with no
                // data block still reaches the listener as a success.
                if (data != null && data.status != null && data.status.code == 0) {
                    if (listener != null) {
                        listener.onResult(true, data);
                    }
                    AnalyticsReporter.getInstance().reportAct("8691", "获取特殊渠道分享文案", 0L, null, null, logInfo);
                    return;
                }
                onFailure(statusCode, "");
            } else {
                AnalyticsReporter.getInstance().reportAct("8691", "获取特殊渠道分享文案", 0L, String.valueOf(statusCode), null, logInfo);
                if (listener != null) {
                    listener.onResult(false, null);
                }
            }
        } catch (Exception e) {
            // A parse exception or one thrown by the listener ends in onFailure, so a listener
            // that throws after a success call is then also called with false.
            e.printStackTrace();
            onFailure(statusCode, e.getMessage());
        }
    }
}
