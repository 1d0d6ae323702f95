package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.chengpian.h5module.hades.view.widget.ScaleWebview;

/**
 * Pans the ScaleWebview on single-finger scrolls, then forwards them to the activity's gesture
 * editor.
 */
public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final PPTPreviewV2Activity activity;

    public ScrollGestureListener(PPTPreviewV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // 不处理长按
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Multi-finger scrolls belong to pinch zoom, so they neither pan nor reach the editor.
        if (e2.getPointerCount() != 1) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        ((ScaleWebview) PPTPreviewV2Activity.getWebView3(activity)).moveLeftRight((int) distanceX, (int) distanceY, e1);
        PPTPreviewV2Activity.dispatchGestureScroll(activity, e1, e2, distanceX, distanceY);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

}
