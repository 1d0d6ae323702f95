/*
 * Success callback that schedules the activity's stopFindWordTask on the main thread after 300 ms,
 * re-enables the scan presenter if one exists, and restarts the activity's animation. The code and
 * result arguments are not read.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import app.download.StatusCallback;

import app.thread.ThreadHelper;

public class OcrSuccessCallback extends StatusCallback {
    private final NewScanActivity activity;

    public OcrSuccessCallback(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String result) {
        ThreadHelper.postToMainThreadDelayed(this.activity.stopFindWordTask, 300L);
        if (NewScanActivity.getScanPresenter(this.activity) != null) {
            NewScanActivity.getScanPresenter(this.activity).setEnabled(true);
        }
        NewScanActivity.runStartAnim(this.activity);
    }
}
