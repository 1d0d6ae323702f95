/*
 * Posted after a delay by setBottomBarVisible, this applies the bottom bar state. When visible is
 * true it hides the bar and clears the web layout's bottom margin; when false it shows the bar and
 * reserves 56dp. Preview mode passes false, so the bar appears there.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

class BottomBarVisibilityRunnable implements Runnable {

    private final PicBookPreviewActivity activity;
    private final boolean visible;
    private final RelativeLayout.LayoutParams params;

    BottomBarVisibilityRunnable(PicBookPreviewActivity activity, boolean visible, RelativeLayout.LayoutParams params) {
        this.activity = activity;
        this.visible = visible;
        this.params = params;
    }

    @Override
    public void run() {
        // Returns early when the bar has not been inflated yet.
        if (activity.bottomView == null) {
            return;
        }

        if (visible) {
            activity.bottomView.setVisibility(View.GONE);
            params.bottomMargin = 0;
        } else {
            activity.bottomView.setVisibility(View.VISIBLE);
            params.bottomMargin = DeviceUtils2.dpToPxGlobal(56.0f);
        }
    }

}
