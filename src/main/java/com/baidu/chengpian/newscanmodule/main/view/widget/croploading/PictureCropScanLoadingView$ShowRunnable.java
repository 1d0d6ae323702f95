/*
 * Runnable that show() posts to the guide video's own queue, so playback starts after the new
 * layout params have been applied.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget.croploading;

public class PictureCropScanLoadingView$ShowRunnable implements Runnable {

    public final PictureCropScanLoadingView owner;

    public PictureCropScanLoadingView$ShowRunnable(PictureCropScanLoadingView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PictureCropScanLoadingView.getGuideVideo(owner).play();
    }
}
