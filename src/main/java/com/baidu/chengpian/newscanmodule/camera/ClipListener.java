/*
 * Passes the bounds reported by CameraClipView.clip to startClip on the confirm listener's
 * activity, so they go through the storage permission check.
 */
package com.baidu.chengpian.newscanmodule.camera;

import com.baidu.chengpian.newscanmodule.camera.view.CameraClipView;

public class ClipListener implements CameraClipView.OnClipListener {
    public final ConfirmClickListener confirmListener;

    public ClipListener(ConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClip(int l, int t, int r, int b) {
        ClipActivity.startClip(confirmListener.activity, l, t, r, b);
    }
}
