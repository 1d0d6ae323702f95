/*
 * Share-dialog callback that puts the window back to full opacity, undoing the 0.4 dim that
 * shareFile applies when it opens the dialog; a state change, whatever its flags, and a reset both
 * clear the dim.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import app.callback2.StatusCallback;

public class PictureScanImageExportActivity$ExportCallback implements StatusCallback {

    public final PictureScanImageExportActivity activity;

    public PictureScanImageExportActivity$ExportCallback(PictureScanImageExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(final boolean dismissed, final boolean cancelled) {
        PictureScanImageExportActivity.doSetWindowDimmed(activity, false);
    }

    @Override
    public void onReset() {
        PictureScanImageExportActivity.doSetWindowDimmed(activity, false);
    }
}
