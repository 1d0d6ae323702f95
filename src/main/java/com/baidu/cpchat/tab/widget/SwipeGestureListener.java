/*
 * Runs the layout's swipe callback for a fling that moves farther horizontally than vertically,
 * passes the touch slop and is faster than the threshold in the positive x direction.
 */
package com.baidu.cpchat.tab.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final AiCreationSwipeLayout layout;
    public final int touchSlop;
    public final int minFlingVelocity;

    public SwipeGestureListener(AiCreationSwipeLayout layout, int touchSlop, int minFlingVelocity) {
        this.layout = layout;
        this.touchSlop = touchSlop;
        this.minFlingVelocity = minFlingVelocity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float deltaX = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();
        // Trigger only on a mostly horizontal, fast enough fling in the positive x direction
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            // The signed velocity is compared, so flings toward negative x never trigger; for
            // example dx 120, dy 30, slop 16 and velocity 400 against a threshold of 250 triggers.
            if (Math.abs(deltaX) > touchSlop && velocityX > minFlingVelocity) {
                if (AiCreationSwipeLayout.getSwipeTriggerCallback(layout) != null) {
                    AiCreationSwipeLayout.getSwipeTriggerCallback(layout).run();
                }
            }
        }
        // The superclass result is returned whether or not the callback ran.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
