/*
 * Shows the loading animation. initViews posts this task through picDetailView, so it runs from
 * the main thread's queue, and the null check skips it when the loading view is missing.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

public class PictureScanImageCropActivity$ShowLoadingTask implements Runnable {

    public final PictureScanImageCropActivity activity;

    public PictureScanImageCropActivity$ShowLoadingTask(PictureScanImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 把loadingView显示出来
        if (PictureScanImageCropActivity.getLoadingView(activity) != null) {
            PictureScanImageCropActivity.getLoadingView(activity).showLoadingView(true);
        }
    }
}
