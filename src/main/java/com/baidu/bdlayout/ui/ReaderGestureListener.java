/*
 * Turns raw gestures on the reader into layout and host events. Single-finger scrolls go to the
 * pager when it implements FormatLayoutMoveListener and are mirrored to the gesture callback,
 * while the return value still comes from the default SimpleOnGestureListener. Long presses go to
 * the touch callback with their coordinates unless touch is locked globally, bypassed for this
 * activity, or the long-screenshot share view is showing.
 */
package com.baidu.bdlayout.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import controller.ReaderController;

import com.baidu.bdlayout.R;
import com.baidu.bdlayout.ui.listener.FormatLayoutMoveListener;
import com.baidu.chengpian.base.config.WKConfig;

public class ReaderGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BDBookActivity activity;

    public ReaderGestureListener(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Multi-finger scrolls skip both forwards; distances are truncated to int for the pager
        // but passed as floats to the callback.
        if (e2.getPointerCount() == 1 && this.activity.pager instanceof FormatLayoutMoveListener) {
            ((FormatLayoutMoveListener) this.activity.pager).onPointerEvent(
                    (int) distanceX, (int) distanceY, e1);

            if (ReaderController.getInstance().getUiCallbacks() != null
                    && ReaderController.getInstance().getUiCallbacks().gestureCallback != null) {
                ReaderController.getInstance().getUiCallbacks().gestureCallback
                        .onScrollEvent(e1, distanceX, distanceY);
            }
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (WKConfig.getInstance().isTouchLocked) return;

        if (BDBookActivity.getTouchBypassed(this.activity)) return;

        // Look up the share view lazily on first long press
        if (BDBookActivity.getBottomView(this.activity) == null) {
            BDBookActivity.setBottomView(this.activity, this.activity.findViewById(R.id.screen_shot_long_share_view));
        }

        // A visible share view swallows the long press; if the view is absent from the layout, the
        // lookup stays null and the press goes through.
        if (BDBookActivity.getBottomView(this.activity) != null
                && BDBookActivity.getBottomView(this.activity).getVisibility() == View.VISIBLE) {
            return;
        }

        if (ReaderController.getInstance().getUiCallbacks() != null
                && ReaderController.getInstance().getUiCallbacks().touchCallback != null) {
            ReaderController.getInstance().getUiCallbacks().touchCallback.onLongPressAt(e.getX(), e.getY());
        }
    }
}
