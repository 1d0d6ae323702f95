/*
 * Receives GestureDetector callbacks, logs each one, and reports horizontal drag distance to an
 * optional OnWkGestureListener. The first onScroll of a gesture decides, once, whether the gesture
 * is horizontal. onDown resets both flags so the next gesture decides afresh. Every callback
 * returns false.
 */
package com.baidu.datalib.docedit.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class WkDocEditGestureListener implements GestureDetector.OnGestureListener {

    /**
     * Set by the first onScroll so the direction check runs once per gesture.
     */
    public boolean scrollStarted = false;

    /**
     * Once set, it stays true until the next onDown.
     */
    public boolean horizontalScrolling = false;

    /**
     * Optional; onScroll reports only when it is set.
     */
    public OnWkGestureListener gestureListener;


    public WkDocEditGestureListener() {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        LogUtils2.i("WkDocEditGestureListener", "onDown: 按下, " + e.getX());
        scrollStarted = false;
        horizontalScrolling = false;
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        LogUtils2.i("WkDocEditGestureListener", "onFling() 迅速滑动，并松开 " + "called with: " + "e1 = [" + e1 + "], e2 = [" + e2 + "], velocityX = [" + velocityX + "], velocityY = [" + velocityY + "]");
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        LogUtils2.i("WkDocEditGestureListener", "onLongPress:长按并且没有松开");
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        LogUtils2.i("WkDocEditGestureListener", "onScroll() " + "called with: e1 = [" + e1 + "], e2 = [" + e2 + "], distanceX = [" + distanceX + "], distanceY = [" + distanceY + "]");
        // 首次滚动时判断是否为水平滑动
        if (!scrollStarted) {
            scrollStarted = true;
            // distanceX is the previous x minus the current x, so it is positive when the finger
            // moves left. For example, 12 against distanceY -5 counts as horizontal, while a
            // rightward or mostly vertical first step does not.
            if (distanceX > 0 && distanceX > Math.abs(distanceY)) {
                horizontalScrolling = true;
            }
        }
        if (gestureListener != null && horizontalScrolling) {
            // Passes the total x travel since the down event, not this step's delta. For example,
            // down at 300 and now at 180 gives -120.
            gestureListener.onWkGestureListener(e2.getX() - e1.getX());
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        LogUtils2.i("WkDocEditGestureListener", "onShowPress:手指按下一段时间,不过还没到长按");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LogUtils2.i("WkDocEditGestureListener", "onSingleTapUp:手指离开屏幕的一瞬间");
        scrollStarted = false;
        return false;
    }

    public interface OnWkGestureListener {
        void onWkGestureListener(double e2e1);
    }

}
