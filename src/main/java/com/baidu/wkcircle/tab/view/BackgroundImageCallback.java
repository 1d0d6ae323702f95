/*
 * Receives the result of a background-image request. When the result is a Bitmap, it posts a
 * BackgroundApplyTask to the main thread to apply it, since view updates belong there. Any other
 * result, null or error is ignored.
 */
package com.baidu.wkcircle.tab.view;

import android.graphics.Bitmap;

import ReaderServices.MainThreadHandler;

import common.ResponseCallback;

public class BackgroundImageCallback extends ResponseCallback {
    public final WkCircleTabFragment fragment;

    public BackgroundImageCallback(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, Object msg) {
    }

    @Override
    public void onSuccess(int ariaDlIds, Object result) {
        if (result != null && result instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) result;
            MainThreadHandler.post((Runnable) new BackgroundApplyTask(this, bitmap));
        }
    }
}
