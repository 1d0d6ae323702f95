/*
 * Receives the ad's cover image from the image loader, blurs it with radius 50 and posts the
 * result to the UI thread, where BlurBgSetTask shows it as the activity's background.
 */
package com.baidu.chengpian.adscomponent.business.video;

import android.graphics.Bitmap;

import common.ResponseCallback;

import app.share.FastBlur;

public class BlurBgLoadCallback extends ResponseCallback {

    public final VideoAdsActivity activity;

    public BlurBgLoadCallback(VideoAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int jobId, Object errMsg) {
        // Do nothing
    }

    @Override
    public void onSuccess(int jobId, Object response) {
        // Null or non-bitmap responses are dropped, so the background view keeps its prior state.
        if (response != null && response instanceof Bitmap) {
            final Bitmap bitmap = FastBlur.blur((Bitmap) response, 50, true);
            activity.runOnUiThread(new BlurBgSetTask(this, bitmap));
        }
    }
}
