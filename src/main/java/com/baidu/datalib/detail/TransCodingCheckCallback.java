/*
 * Handles the answer to a transcoding status check for one file. The JSON body is parsed into a
 * check entity; a data status of 1 marks success and triggers the upload report, -1 marks failure,
 * and every other outcome (request failure, parse error, missing fields, nonzero status code or
 * any other status value) schedules a delayed refresh for the same path.
 */
package com.baidu.datalib.detail;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.datalib.detail.entity.TransCodingCheckEntity;

public class TransCodingCheckCallback extends StatusCallback {

    public final WkDataLibFolderDetailActivity activity;
    public final String filePath;

    public TransCodingCheckCallback(WkDataLibFolderDetailActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        // A failed request is not reported to the user; it gets the same delayed refresh as an
        // unclear answer.
        WkDataLibFolderDetailActivity.invokeDelayedRefresh(activity, filePath);
    }

    @Override
    public void onSuccess(int statusCode, String msg) {
        try {
            TransCodingCheckEntity entity = JSON.parseObject(msg, TransCodingCheckEntity.class);
            if (entity != null && entity.status != null) {
                // Only status code 0 means the data block is read; any other code, for example 1,
                // goes to the delayed refresh.
                if (entity.status.code == 0) {
                    if (entity.data != null && !TextUtils.isEmpty(entity.data.status)) {
                        // 1:转码成功 -1:转码失败
                        if ("1".equals(entity.data.status)) {
                            WkDataLibFolderDetailActivity.onTransCodingChecked(activity, true);
                            // The upload report runs only after the success result has been passed
                            // to the activity.
                            WkDataLibFolderDetailActivity.invokeReportBosUpload(activity, filePath);
                        } else if ("-1".equals(entity.data.status)) {
                            WkDataLibFolderDetailActivity.onTransCodingChecked(activity, false);
                        } else {
                            WkDataLibFolderDetailActivity.invokeDelayedRefresh(activity, filePath);
                        }
                    } else {
                        WkDataLibFolderDetailActivity.invokeDelayedRefresh(activity, filePath);
                    }
                } else {
                    WkDataLibFolderDetailActivity.invokeDelayedRefresh(activity, filePath);
                }
            } else {
                WkDataLibFolderDetailActivity.invokeDelayedRefresh(activity, filePath);
            }
        } catch (Exception e) {
            // Parse or cast errors are logged and treated like an unfinished check, so the path
            // gets a delayed refresh.
            e.printStackTrace();
            WkDataLibFolderDetailActivity.invokeDelayedRefresh(activity, filePath);
        }
    }
}
