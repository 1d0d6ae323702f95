/*
 * Runnable that the loading view's handler runs once the minimum display time has passed; it
 * forwards to the owner's toHideView.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget.croploading;

public class PictureCropScanLoadingView$HideRunnable implements Runnable {
    public final PictureCropScanLoadingView owner;

    public PictureCropScanLoadingView$HideRunnable(PictureCropScanLoadingView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.toHideView();
    }
}
