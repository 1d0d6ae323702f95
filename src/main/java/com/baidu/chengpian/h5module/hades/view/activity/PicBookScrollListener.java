/*
 * Scroll listener that forwards each x and y scroll change, unchanged, to
 * PicBookPreviewActivity.callWebViewScrolled together with the captured activity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import app.base.ScrollListener;

public final class PicBookScrollListener implements ScrollListener {
    private final PicBookPreviewActivity activity;

    public PicBookScrollListener(PicBookPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged(int x, int y) {
        PicBookPreviewActivity.callWebViewScrolled(activity, x, y);
    }
}
