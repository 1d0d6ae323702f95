/*
 * Receives the effect picture once the image loader has fetched it from a URL. It writes a copy as
 * PNG to the activity's effectPicPath and posts the PicSaveTask callback to the UI thread.
 */
package com.baidu.datalib.paint;

import android.graphics.Bitmap;

import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;

import stats2.ResultCallback;


public class EffectPicCallback extends ResultCallback {
    private final PicSaveTask parent;

    public EffectPicCallback(PicSaveTask parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(int errorCode, Object params) {
        if (params instanceof Bitmap) {
            // A result that is not a Bitmap is ignored, and the callback never runs for this
            // picture. errorCode is not read.
            Bitmap bitmap = Bitmap.createBitmap((Bitmap) params);
            BitmapUtil.saveBitmapAsPng(parent.activity.effectPicPath, bitmap);
            parent.activity.runOnUiThread(parent.callback::call);
        }
    }
}
