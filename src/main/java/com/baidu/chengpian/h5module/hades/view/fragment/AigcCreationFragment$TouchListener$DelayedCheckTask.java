/*
 * Posted by the touch listener after a finger lifts, this task tells the fragment whether the
 * gesture counts as a swipe.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

/**
 * 一个用于处理延时检查任务的runnable
 */
public class AigcCreationFragment$TouchListener$DelayedCheckTask implements Runnable {
    private AigcCreationFragment$TouchListener touchListener;
    // 手指从屏幕中按下开始，到抬起之间的纵向距离
    private int distance;

    public AigcCreationFragment$TouchListener$DelayedCheckTask(AigcCreationFragment$TouchListener touchListener, int distance) {
        this.touchListener = touchListener;
        this.distance = distance;
    }

    @Override
    public void run() {
        // The result is true only when swiping is enabled and the distance is over 60 pixels. For
        // example, 61 with swiping enabled gives true, and 60 gives false.
        AigcCreationFragment.applySwipeResult(touchListener.fragment, true == AigcCreationFragment.isSwipeEnabled(touchListener.fragment) && distance > 60);
    }
}
