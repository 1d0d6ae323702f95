/*
 * Completes the initial image load started by LoadSourceImageRunnable. On either outcome it hides
 * the scan overlay and the loading animation, and hiding the overlay unblocks the right button.
 * Only on success does it restore a saved crop rectangle onto the view, turn off lock mode and
 * enable the left button.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.SuccessLoadCallback;

public class LoadImageCallbackImpl implements SuccessLoadCallback {
    public final LoadSourceImageRunnable runnable;

    public LoadImageCallbackImpl(LoadSourceImageRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onError() {
        if (runnable.task.activity.detailScanView != null) {
            runnable.task.activity.detailScanView.setVisibility(View.GONE);
        }
        if (runnable.task.activity.loadingView != null) {
            runnable.task.activity.loadingView.showLoadingView(false);
        }
        LogUtils2.log("图片加载失败");
    }

    @Override
    public void onSuccess() {
        if (runnable.task.activity.detailScanView != null) {
            runnable.task.activity.detailScanView.setVisibility(View.GONE);
        }
        if (runnable.task.activity.loadingView != null) {
            runnable.task.activity.loadingView.showLoadingView(false);
        }
        LogUtils2.log("图片加载成功");
        // cropRect holds the rectangle passed in by the caller or one reported by the crop view.
        // When it is null, setRectF is not called at all.
        if (runnable.task.activity.cropRect != null) {
            System.out.println("hello: onSuccess:mRectF:" + runnable.task.activity.cropRect.toString());
            runnable.task.activity.cropImageView.setRectF(runnable.task.activity.cropRect);
        }
        runnable.task.activity.cropImageView.setLockModeEnabled(false);
        // The left button was disabled in initViews, so after a load error it stays disabled.
        runnable.task.activity.leftButton.setEnabled(true);
    }
}
