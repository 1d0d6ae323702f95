/*
 * Success callback that records the current time as the activity's last find time and schedules
 * stopFindWordTask on the main thread after 500 ms. It then tells the choose dialog, if present,
 * to start find-word, and restarts the animation.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import app.download.StatusCallback;

import app.thread.ThreadHelper;

public class ScanSuccessCallback extends StatusCallback {
    private final NewScanActivity activity;

    public ScanSuccessCallback(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // app.download.StatusCallback
    public void onSuccess(int code, String result) {
        // The value comes from System.currentTimeMillis, so the stored time is in wall-clock
        // milliseconds.
        NewScanActivity.setLastFindTime(this.activity, System.currentTimeMillis());
        ThreadHelper.postToMainThreadDelayed(this.activity.stopFindWordTask, 500L);
        if (NewScanActivity.getChooseDialog(this.activity) != null) {
            NewScanActivity.getChooseDialog(this.activity).startFindWordOrNot(true);
        }
        NewScanActivity.runStartAnim(this.activity);
    }
}
