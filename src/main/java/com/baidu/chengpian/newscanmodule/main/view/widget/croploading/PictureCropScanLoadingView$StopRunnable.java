/*
 * Runnable that toHideView posts to finish a hide: it stops the guide video if there is one and
 * sets the owner to GONE.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget.croploading;

import android.view.View;

public class PictureCropScanLoadingView$StopRunnable implements Runnable {

    public final PictureCropScanLoadingView owner;

    public PictureCropScanLoadingView$StopRunnable(PictureCropScanLoadingView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (null != PictureCropScanLoadingView.getGuideVideo(owner)) {
                PictureCropScanLoadingView.getGuideVideo(owner).stop();
            }
            owner.setVisibility(View.GONE);
        } finally {
            if (null != owner.hidePending) {
                owner.hidePending.set(false);
            }
        }
    }
}
