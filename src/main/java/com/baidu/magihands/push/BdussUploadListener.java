/*
 * Keeps the action and token of one bduss upload so that, when the push service reports the
 * upload's error code, BdMode logs the result together with those values.
 */
package com.baidu.magihands.push;

import com.baidu.android.pushservice.frequency.UploadDataListener;

public final class BdussUploadListener implements UploadDataListener {
    public final int action;
    public final String bduss;

    public BdussUploadListener(int action, String bduss) {
        this.action = action;
        this.bduss = bduss;
    }

    @Override
    public final void onResult(int errorCode) {
        BdMode.reportBdussResult(this.action, this.bduss, errorCode);
    }
}
