/*
 * Starts the download for a WebUpdateActivity through HttpClientManager2.getAsyncWithSign, saving
 * to ReaderSettings.otherDir as wenku-other.apk and reporting to the activity's downloadCallback.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import app.httpclient.HttpClientManager2;

public class DownloadRunnable implements Runnable {

    public final WebUpdateActivity activity;

    public DownloadRunnable(WebUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The tag "WebUpdateActivity" is the same one passed to cancelByTag in WebUpdateActivity
        // and InstallDownloadCallback, so those calls can cancel this request.
        HttpClientManager2.getInstance().getAsyncWithSign("WebUpdateActivity",
                WebUpdateActivity.getLoadUrl(activity), ReaderSettings.otherDir,
                "wenku-other.apk", false,
                WebUpdateActivity.getDownloadCallback(activity));
    }
}
