/*
 * Shows the loading animation when posted through the scan overlay view in initViews. A null
 * loadingView is skipped, and LoadImageCallbackImpl hides the animation again.
 */
package com.baidu.chengpian.newscanmodule.translate.view.activity;

public class ShowLoadingRunnable implements Runnable {
    public final TranslateImageCropActivity activity;

    public ShowLoadingRunnable(TranslateImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingView != null) {
            activity.loadingView.showLoadingView(true);
        }
    }
}
