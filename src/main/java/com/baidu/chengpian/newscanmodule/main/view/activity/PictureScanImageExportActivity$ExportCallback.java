package com.baidu.chengpian.newscanmodule.main.view.activity;

import callback.ShareActionCallback;

public class PictureScanImageExportActivity$ExportCallback implements ShareActionCallback {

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
