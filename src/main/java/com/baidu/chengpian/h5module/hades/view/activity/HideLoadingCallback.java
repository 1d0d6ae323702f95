/*
 * Hides the AigcReaderActivity loading overlay after the reader is opened for sharing; both
 * callbacks hide it regardless of the success and ready flags.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;

import app.callback2.StatusCallback;

public class HideLoadingCallback implements StatusCallback {
    public final AigcReaderActivity activity;

    public HideLoadingCallback(AigcReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean success, boolean ready) {
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
