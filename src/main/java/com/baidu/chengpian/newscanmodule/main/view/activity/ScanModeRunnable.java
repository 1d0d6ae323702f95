/*
 * Runnable that switches the presenter, when present, to mode 0 and the viewfinder to MODE_SCAN.
 * The viewfinder change runs even when there is no presenter.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.qrcodeservicecomponent.zxing.ViewfinderView;

public class ScanModeRunnable implements Runnable {
    private final NewScanActivity activity;

    public ScanModeRunnable(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (NewScanActivity.getScanPresenter(this.activity) != null) {
            NewScanActivity.getScanPresenter(this.activity).setMode(0);
        }
        this.activity.changeFinderMode(ViewfinderView.DecodeMode.MODE_SCAN);
    }
}
