/*
 * Gesture listener that turns an upward fling on the tips view into a slide-out animation and then
 * a dismissal. The view's onTouchEvent feeds it touch events, and its distance and speed
 * thresholds are the device-scaled values from ViewConfiguration.
 */
package com.baidu.chengpian.main.view.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import com.baidu.chengpian.uniformcomponent.R;

public class RoleChatPushTipsView$FlingListener extends GestureDetector.SimpleOnGestureListener {
    public final RoleChatPushTipsView owner;
    public final int touchSlop;
    public final int minFlingVelocity;

    public RoleChatPushTipsView$FlingListener(RoleChatPushTipsView view, int touchSlop, int minFlingVelocity) {
        this.owner = view;
        this.touchSlop = touchSlop;
        this.minFlingVelocity = minFlingVelocity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float deltaX = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();
        // 竖直方向向上快速滑动时，播放退出动画并关闭
        if (Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(deltaY) > (float) this.touchSlop && velocityY < 0.0F && Math.abs(velocityY) > (float) this.minFlingVelocity) {
            // The animation is stored in the owner's shared animation field, so this exit
            // animation replaces the slide-in from show(). For example, with a slop of 24 and a
            // minimum speed of 150, a 300px upward drag at -2000 px/s with 40px of sideways travel
            // passes the check, while any downward fling fails it.
            this.owner.animation = AnimationUtils.loadAnimation(this.owner.getContext(), R.anim.anim_top_out);
            this.owner.animation.setAnimationListener(new RoleChatPushTipsView$FlingListener$AnimationEndListener(this));
            this.owner.startAnimation(this.owner.animation);
        }
        // The superclass result is returned unchanged, so the fling is not reported as consumed.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
