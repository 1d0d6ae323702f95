/*
 * Runnable that resumes the scan state of the activity held by its listener. The listener posts it
 * to the main thread when the new-user dialog is dismissed.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

public class NewUserDialogDismissTask implements Runnable {
    private final NewUserDialogListener listener;

    public NewUserDialogDismissTask(NewUserDialogListener newUserDialogListener) {
        this.listener = newUserDialogListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        NewScanActivity.runResumeScanState(this.listener.activity);
    }
}
