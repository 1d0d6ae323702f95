/*
 * Opens the share panel 100 ms after scheduleShareView, re-checking at run time that the page is
 * not editing, closing or already showing the panel.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

class ShareViewRunnable implements Runnable {

    private final PicBookPreviewActivity activity;

    ShareViewRunnable(PicBookPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.editing || activity.isFinishing() || activity.isDestroyed() || activity.isGuideShowingNow()) {
            return;
        }
        activity.showShareView();
    }

}
