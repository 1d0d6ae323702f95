package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.chengpian.h5module.hades.view.widget.ScaleWebview;

/**
 * Passes single-finger scrolls to ScaleWebview.moveLeftRight. Multi-finger moves go to the
 * activity's scale detector instead.
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final PicBookPreviewActivity activity;

    ScrollGestureListener(PicBookPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e2.getPointerCount() == 1) {
            ((ScaleWebview) activity.webView).moveLeftRight((int) distanceX, (int) distanceY, e1);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

}
