/*
 * Download callback for ImageDownloadTask: it only logs the task's URI once an image download
 * succeeds, and leaves the other callback events to BaseCallback2.
 */
package com.baidu.chengpian.service;

import app.download.BaseCallback2;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class ImageDownloadCallback extends BaseCallback2 {
    private final ImageDownloadTask task;

    public ImageDownloadCallback(ImageDownloadTask task) {
        this.task = task;
    }
    @Override
    public void onSuccess(String path) {
        LogUtils2.logDebug("shouldInceptRequest","-----图片下载成功-uri:"+task.uri);
    }
}
