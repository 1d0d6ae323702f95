/*
 * Turns single-finger scroll gestures into panning of a ScaleWebview for one of three preview
 * activities. Each constructor fills exactly one target field and leaves the other two null.
 * onScroll picks the route by checking the V2 activity first, then the picture-book activity, and
 * falls through to PPTPreviewActivity.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.chengpian.h5module.hades.view.widget.ScaleWebview;

public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PPTPreviewActivity activity;

    private final PPTPreviewV2Activity v2Activity;

    private final PicBookPreviewActivity picBookActivity;

    public ScrollGestureListener(PPTPreviewActivity activity) {
        this.activity = activity;
        this.v2Activity = null;
        this.picBookActivity = null;
    }

    public ScrollGestureListener(PPTPreviewV2Activity activity) {
        this.v2Activity = activity;
        this.activity = null;
        this.picBookActivity = null;
    }

    ScrollGestureListener(PicBookPreviewActivity activity) {
        this.picBookActivity = activity;
        this.activity = null;
        this.v2Activity = null;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // 不处理长按
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // When the V2 and picture-book fields are both null, the code reaches the activity field,
        // which the PPTPreviewActivity constructor set.
        if (v2Activity != null) {
            return onScrollV2(e1, e2, distanceX, distanceY);
        }
        if (picBookActivity != null) {
            if (e2.getPointerCount() == 1) {
                ((ScaleWebview) picBookActivity.webView).moveLeftRight((int) distanceX, (int) distanceY, e1);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        // Multi-finger drags are left to the scale detector. The float distances are truncated by
        // the int cast, so 3.7 pixels moves 3 and anything under 1 moves nothing.
        if (e2.getPointerCount() == 1) {
            ((ScaleWebview) activity.webView).moveLeftRight((int) distanceX, (int) distanceY, e1);
            activity.handleScrollGesture(e1, e2, distanceX, distanceY);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * Mirrors the PPTPreviewActivity path, but goes through static helpers on PPTPreviewV2Activity
     * for the web view and the editor forwarding.
     */
    private boolean onScrollV2(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e2.getPointerCount() != 1) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        ((ScaleWebview) PPTPreviewV2Activity.getWebView3(v2Activity)).moveLeftRight((int) distanceX, (int) distanceY, e1);
        PPTPreviewV2Activity.dispatchGestureScroll(v2Activity, e1, e2, distanceX, distanceY);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
