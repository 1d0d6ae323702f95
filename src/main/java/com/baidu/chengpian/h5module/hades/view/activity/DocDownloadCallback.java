/*
 * Receives the outcome of one DocDownloadTask's download and reports status 2 or 3 to the page
 * through the task's activity. After a success it also opens the share flow when the task asked
 * for it.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import app.download.BaseCallback2;

public class DocDownloadCallback extends BaseCallback2 {
    public final DocDownloadTask task;

    public DocDownloadCallback(DocDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String path) {
        task.activity.sendStatusCallback(task.command, 2);

        if (task.share) {
            task.activity.shareAigcDoc(task.command);
        }
    }

    @Override
    public void onFailure(int errorCode, String error) {
        super.onFailure(errorCode, error);
        task.activity.sendStatusCallback(task.command, 3);
    }
}
