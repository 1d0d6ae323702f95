/*
 * Gives a ComponentActivity a swipe-right-to-close gesture by intercepting touches in
 * dispatchTouchEvent. Each event records its y in mDownRowY. A down resets the counters and starts
 * velocity tracking, moves add up horizontal and vertical travel, and a far, fast rightward drag
 * sets isIncept, which hides the rest of the gesture from the views. On release the views get a
 * cancel, and gustureFinish closes the activity if the finger still moves faster than 1500 px/s,
 * unless sureExitBeforeTodo returns false.
 */
package com.baidu.chengpian.uniformcomponent.ui.activity;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.activity.ComponentActivity;

import com.baidu.chengpian.uniformcomponent.R;

/**
 * 手势控制基类
 */
public abstract class BaseWKSlidingActivity extends ComponentActivity {
    /**
     * When true, tracking is skipped and every event goes straight to super.
     */
    public boolean mRequestAlowIncept = false;
    public boolean isLeftOrRight = true;
    /**
     * Overwritten with the y of every event that reaches tracking, not only the down event.
     */
    public float mDownRowY;
    public float mLastX;
    public float mLastY;
    public float mCurX;
    public float mCurY;
    public float mDistanceX;
    public float mDistanceY;
    /**
     * While true, dispatchTouchEvent returns true and the views see nothing further of the
     * gesture.
     */
    public boolean isIncept;
    /**
     * constants
     */
    public static final int SMALLEST_DISTANCE_X = 150;// 最小X值变动距离
    public static final int SMALLEST_VELOCITY_X = 3000;// 最小滑动速度


    /**
     * gesture
     */
    public VelocityTracker mVelocityTracker;

    /**
     * obtain gesture
     */
    public void obtainVelocityTracker(MotionEvent event) {
        // The tracker is shared across the whole gesture and created only on first use.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();

        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * release gesture
     */
    public void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            // Nulled after recycling so a recycled tracker is never reused.
            mVelocityTracker = null;
        }
    }

    /**
     * 是否带入事件
     */
    public void setRequestAlowIncept(boolean mRequestAlowIncept) {
        this.mRequestAlowIncept = mRequestAlowIncept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (mRequestAlowIncept) {
            return super.dispatchTouchEvent(ev);
        }
        mDownRowY = ev.getY();
        if (isExecuteDispatch()) {
            // The action is compared unmasked, so secondary pointer actions fall to default and
            // reset the tracker.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isLeftOrRight = true;
                    isIncept = false;
                    obtainVelocityTracker(ev);
                    mDistanceX = mDistanceY = 0;
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:

                    mCurX = ev.getX();// 注意是触控点距离自个儿控件的x、y
                    mCurY = ev.getY();
                    // Steps are summed as absolute values. Moves of 70, 70, 70 in x and 5 each in
                    // y give 210 against 15, so the gesture counts as horizontal and passes 150.
                    mDistanceX += Math.abs(mCurX - mLastX);
                    mDistanceY += Math.abs(mCurY - mLastY);

                    if (mDistanceX > mDistanceY) {
                        float dx = ev.getX() - mLastX;


                        // The first leftward step of a horizontal gesture disables the swipe for
                        // the rest of that gesture.
                        if (dx < 0 && isLeftOrRight) {
                            isLeftOrRight = false;
                            isIncept = false;
                        }
                        // 如果屏幕向右滑动
                        if (isLeftOrRight) {
                            obtainVelocityTracker(ev);
                            mVelocityTracker.computeCurrentVelocity(1000);
                            // X轴滑动速度
                            float velocityX = mVelocityTracker.getXVelocity();

                            // Example: 210 px of travel and 3400 px/s moving right set isIncept;
                            // 2900 px/s leaves it unset until a faster move.
                            if (!isIncept && dx > 0 && mCurX > mLastX
                                    && mDistanceX > SMALLEST_DISTANCE_X
                                    && velocityX > SMALLEST_VELOCITY_X) {
                                isIncept = true;
                            }

                        }
                    }
                    mLastX = mCurX;
                    mLastY = mCurY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (isLeftOrRight && isIncept) {
                        try {
                            // The up is turned into a cancel for the views, so controls touched
                            // during the swipe do not fire.
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(ev);
                        } catch (Exception e) {
                        }
                        obtainVelocityTracker(ev);
                        mVelocityTracker.computeCurrentVelocity(1000);
                        float velocityX = mVelocityTracker.getXVelocity();
                        // Below 1500 px/s the activity stays open, but the up is still consumed
                        // because isIncept remains true.
                        if (velocityX > 1500) {

                            gustureFinish();
                            return true;
                        }
                    }
                    releaseVelocityTracker();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    releaseVelocityTracker();
                    break;
                default:
                    releaseVelocityTracker();
                    break;
            }

        }
        try {
            // Any exception from view dispatch is caught, and the event is then reported as
            // unhandled.
            return isIncept ? isIncept : super.dispatchTouchEvent(ev);// 这个中间可能有Exception
        } catch (Exception e) {
        }
        return false;
    }


    public boolean isExecuteDispatch() {
        return true;
    }

    /**
     * finish activity
     */
    public void gustureFinish() {
        releaseVelocityTracker();
        // A false result keeps the activity open; the tracker has already been released either
        // way.
        if (!sureExitBeforeTodo()) {
            return;
        }
        finish();// 这个中间可能有Exception

        // Follows finish so this close uses the slide-out exit animation.
        overridePendingTransition(R.anim.none, R.anim.slide_out_right);
    }

    /**
     * Description:控制注册手指左滑退出事件
     */
    public boolean sureExitBeforeTodo() {
        return true;
    }

}
