/*
 * Handles the HTTP reply to a video address request by parsing the body as GetVideoEntity,
 * reporting an analytics event and calling the listener with the data or with a failure; a bad
 * body or a non-zero status code is routed through onFailure so it is reported with the failure
 * message.
 */
package com.baidu.chengpian.h5module.videoshare.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;

public class GetVideoResponseCallback extends StatusCallback {
    private final GetVideoPresenter presenter;
    private final String docId;
    private final GetVideoPresenter.GetVideoListener listener;
    private final int index;

    public GetVideoResponseCallback(GetVideoPresenter presenter, String docId,
            GetVideoPresenter.GetVideoListener listener, int index) {
        this.presenter = presenter;
        this.docId = docId;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        super.onFailure(statusCode, msg);
        // Reports the status code and message with the docId; on the reroutes from onSuccess the
        // message is empty or is the caught exception's message.
        AnalyticsReporter.getInstance().reportAct("8691", "获取更新后的视频文件地址", 0L, String.valueOf(statusCode), msg, "docId:" + docId);
        if (listener != null) {
            listener.onResult(false, null, index);
        }
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        String logInfo = "docId:" + docId + ",response:" + response;
        try {
            // Any status other than 200 fails without parsing; it is reported with the response
            // body but without going through onFailure, so the base class handling is skipped.
            if (statusCode == 200) {
                GetVideoEntity data = JSON.parseObject(response, GetVideoEntity.class);
                // For example, a body whose status code is 0 but whose data is null still counts
                // as a failure.
                if (data != null && data.status != null && data.status.code == 0 && data.data != null) {
                    if (listener != null) {
                        listener.onResult(true, data.data, index);
                    }
                    AnalyticsReporter.getInstance().reportAct("8691", "获取更新后的视频文件地址", 0L, null, null, logInfo);
                    return;
                }
                onFailure(statusCode, "");
            } else {
                AnalyticsReporter.getInstance().reportAct("8691", "获取更新后的视频文件地址", 0L, String.valueOf(statusCode), null, logInfo);
                if (listener != null) {
                    listener.onResult(false, null, index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, e.getMessage());
        }
    }
}
