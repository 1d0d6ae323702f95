/*
 * Handles the token response for AigcBosTokenTask and then performs the upload itself. A parsed
 * response with status code 0 and data supplies credentials for a new BosUploader, which uploads
 * the task's file to the returned bucket and key. Each path ends in either
 * dispatchAigcUploadSuccess or notifyUploadError on the owning WKBosUploadService. When
 * UploadTracker exists, each path also closes the token stage, and the upload stage once it has
 * started.
 */
package com.baidu.chengpian.sso.service;

import app.download.StatusCallback;

import bosupload.BosUploader;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.sso.net.AigcUploadBosTokenAction;
import com.baidu.chengpian.uniformcomponent.utils.UploadTracker;

public class AigcUploadTokenCallback extends StatusCallback {
    private final AigcBosTokenTask task;

    public AigcUploadTokenCallback(AigcBosTokenTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int httpCode, String response) {
        try {
            final AigcUploadBosTokenAction.Response uploadBosTokenResponse = JSON.parseObject(
                    response, AigcUploadBosTokenAction.Response.class);
            // A missing status, a nonzero code or missing data all count as a token failure; the
            // HTTP code is reported because the body gave no usable reason.
            if (uploadBosTokenResponse != null && uploadBosTokenResponse.getStatus() != null
                    && uploadBosTokenResponse.getStatus().getCode() == 0
                    && uploadBosTokenResponse.getData() != null) {

                if (UploadTracker.getInstance() != null) {
                    UploadTracker.getInstance().reportBosTokenEnd(null, null);
                    UploadTracker.getInstance().reportBosUploadStart();
                }
                // The uploader is stored on the service before the upload starts, so event 247
                // handled in WKBosUploadService.onEvent can cancel this upload through bosClient.
                task.service.bosClient = new BosUploader(
                        uploadBosTokenResponse.getData().getAk(),
                        uploadBosTokenResponse.getData().getSk(),
                        uploadBosTokenResponse.getData().getStsEndpoint(),
                        uploadBosTokenResponse.getData().getSessionkey());
                if (task.service.bosClient.uploadFileAndReport(uploadBosTokenResponse.getData().getBucket(),
                        uploadBosTokenResponse.getData().getKey(), task.filePath, true, true)) {
                    if (UploadTracker.getInstance() != null) {
                        UploadTracker.getInstance().reportBosUploadEnd(null, null);
                    }
                    // The name, size, extension and operation type captured by the task are passed
                    // on, so the success event describes this file even if the service fields have
                    // changed since.
                    task.service.dispatchAigcUploadSuccess(uploadBosTokenResponse, task.filePath,
                            task.filename, task.fileSize, task.fileExt, task.operationType);
                } else {
                    if (UploadTracker.getInstance() != null) {
                        UploadTracker.getInstance().reportBosUploadEnd("程序逻辑错误", "上传失败");
                    }
                    task.service.notifyUploadError("上传失败");
                }
            } else {
                if (UploadTracker.getInstance() != null) {
                    UploadTracker.getInstance().reportBosTokenEnd("http code != 200", String.valueOf(httpCode));
                }
                task.service.notifyUploadError("上传失败");
            }

        } catch (Exception e) {
            // Parse errors, null data accessors and exceptions thrown by the upload step all land
            // here and are reported as a bad response, followed by the same error notification.
            e.printStackTrace();
            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportBosTokenEnd("response 异常", "数据异常");
            }
            task.service.notifyUploadError("上传失败");
        }
    }


    @Override
    public void onFailure(int httpCode, String message) {
        // Unlike the other failure paths, the transport message is forwarded to listeners instead
        // of the fixed error text.
        super.onFailure(httpCode, message);
        if (UploadTracker.getInstance() != null) {
            UploadTracker.getInstance().reportBosTokenEnd("http code != 200", String.valueOf(httpCode));
        }
        task.service.notifyUploadError(message);
    }
}
