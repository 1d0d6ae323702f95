/*
 * Final UI step after decoding: hides the loading view and stops its animation, then opens the
 * share popup anchored to the window's decor view with the result path chosen by DecodeRunnable.
 */
package com.baidu.chengpian.main.screenshot;

import android.view.View;

import services.ServiceLocator;

public class PostDecodeRunnable implements Runnable{
    public final DecodeRunnable decodeRunnable;

    public PostDecodeRunnable(DecodeRunnable decodeRunnable) {
        this.decodeRunnable = decodeRunnable;
    }

    @Override
    public void run() {
        ShareScreenShotActivity.getLoadingView(decodeRunnable.globalLayoutListener.activity).setVisibility(View.GONE);
        ShareScreenShotActivity.getLoadingView(decodeRunnable.globalLayoutListener.activity).setLoadingAnimation(false);
        // The DismissListener finishes the activity when the popup closes; 12 is passed through
        // unchanged.
        ServiceLocator.getInstance().getDocTransferService().showSharePopup(decodeRunnable.globalLayoutListener.activity, decodeRunnable.globalLayoutListener.activity.getWindow().getDecorView(),
                ShareScreenShotActivity.getResultPath(decodeRunnable.globalLayoutListener.activity), new DismissListener(this), 12);
    }
}
