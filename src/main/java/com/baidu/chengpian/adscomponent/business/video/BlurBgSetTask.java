/*
 * Runs on the UI thread to make the activity's background image view visible and set on it the
 * blurred bitmap that BlurBgLoadCallback prepared.
 */
package com.baidu.chengpian.adscomponent.business.video;

import android.graphics.Bitmap;
import android.view.View;

public class BlurBgSetTask implements Runnable {

    private final BlurBgLoadCallback callback;
    private final Bitmap bitmap;

    public BlurBgSetTask(BlurBgLoadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        VideoAdsActivity.getBgView(callback.activity).setVisibility(View.VISIBLE);
        VideoAdsActivity.getBgView(callback.activity).setImageBitmap(bitmap);
    }
}
