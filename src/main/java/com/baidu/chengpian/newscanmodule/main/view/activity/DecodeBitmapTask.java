/*
 * Runnable that, unless the activity is in no-word mode, loads the activity's picture path as a
 * downsampled bitmap and hands it to the scan presenter for recognition. In no-word mode it only
 * shows the album button as idle.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import imageutil.BitmapUtils;

public class DecodeBitmapTask implements Runnable {
    private final NewScanActivity activity;

    public DecodeBitmapTask(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        Bitmap loadBitmapDownsampled;
        if (NewScanActivity.isNoWordMode(this.activity)) {
            NewScanActivity.runShowAlbumButtonIdle(this.activity);
        } else if (!TextUtils.isEmpty(NewScanActivity.getPicPath(this.activity)) && (loadBitmapDownsampled = BitmapUtils.loadBitmapDownsampled(NewScanActivity.getPicPath(this.activity))) != null && !loadBitmapDownsampled.isRecycled() && NewScanActivity.getScanPresenter(this.activity) != null) {
            NewScanActivity.getScanPresenter(this.activity).recognizePicture(loadBitmapDownsampled);
        }
    }
}
