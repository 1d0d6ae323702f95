/*
 * Runnable that, if a scan presenter exists, sets its max size to 700, enables it and starts it
 * with the activity. It then resets the find-word flags and restarts the preview with no delay.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

public class RestartPreviewRunnable implements Runnable {
    private final NewScanActivity activity;

    public RestartPreviewRunnable(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (NewScanActivity.getScanPresenter(this.activity) != null) {
            NewScanActivity.getScanPresenter(this.activity).setMaxSize(700);
            NewScanActivity.getScanPresenter(this.activity).setEnabled(true);
            NewScanActivity.getScanPresenter(this.activity).start(this.activity);
        }
        // These two steps run even when the presenter is null.
        NewScanActivity.runResetFindWordFlags(this.activity);
        this.activity.restartPreviewAfterDelay(0L);
    }
}
