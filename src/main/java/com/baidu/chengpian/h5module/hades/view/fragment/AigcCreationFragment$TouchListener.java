/*
 * Tracks touches for the fragment. On finger down it stores the touch position in the fragment. On
 * finger up it measures the vertical travel and, unless touches are ignored or no touch view is
 * set, posts a DelayedCheckTask that reports the swipe result 90 ms later.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸监听器
 * 该类实现了OnTouchListener接口，用于处理触摸事件
 */
public class AigcCreationFragment$TouchListener implements View.OnTouchListener {
    AigcCreationFragment fragment;
    public AigcCreationFragment$TouchListener(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 当触摸事件发生时调用此方法
     *
     * @param v     触摸事件所在的视图
     * @param event 触摸事件对象，包含了触摸的详细信息
     * @return 返回false，表示事件未被消费，后续事件仍然有机会被处理
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // A down event must come before the up event, because the up branch reads the Y value
            // stored here.
            case MotionEvent.ACTION_DOWN:
                // 记录触摸点的X坐标
                AigcCreationFragment.setTouchDownX(fragment, event.getX());
                // 记录触摸点的Y坐标
                AigcCreationFragment.setTouchDownY(fragment, event.getY());
                break;

            case MotionEvent.ACTION_UP:
                // The absolute difference is truncated to an int. A down at y=400 and an up at
                // y=330.5 give a distance of 69, which later counts as a swipe if swiping is
                // enabled.
                int distance  = (int) Math.abs(AigcCreationFragment.getTouchDownY(fragment) - event.getY());
                if (!AigcCreationFragment.isTouchIgnored(fragment) && AigcCreationFragment.getTouchView(fragment) != null) {
                    // The distance is captured now, but isSwipeEnabled is read only when the task
                    // runs on the touch view's queue.
                    AigcCreationFragment.getTouchView(fragment).postDelayed(new AigcCreationFragment$TouchListener$DelayedCheckTask(this, distance), 90);
                }
                break;

            // Move, cancel and all other actions change no state.
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        // 返回false表示事件未被消费，后续事件仍然有机会被处理
        return false;
    }
}
