/*
 * Lets a fragment-based activity close itself on a quick rightward swipe while ordinary touches
 * still reach its views. dispatchTouchEvent follows each gesture. ACTION_DOWN resets the counters
 * and starts a VelocityTracker, and ACTION_MOVE adds up travel and sets isIncept once the swipe is
 * far and fast enough. ACTION_UP cancels the children's gesture and calls gustureFinish if the
 * release is still fast. Subclasses can switch detection off through isExecuteDispatch or
 * setRequestAllowIntercept, and can block the close through sureExitBeforeTodo.
 */
package com.baidu.chengpian.uniformcomponent.ui.activity;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.fragment.app.FragmentActivity;

import com.baidu.chengpian.uniformcomponent.R;

public abstract class BaseSlidingWKFgActivity extends FragmentActivity {
    /**
     * When true, every event goes straight to super with no tracking.
     */
    public boolean mRequestAllowIntercept = false;
    /**
     * Stays true until a mostly horizontal move steps left; from then on, the rest of the gesture
     * can no longer start a swipe close.
     */
    public boolean isLeftOrRight = true;
    public float mLastX;
    public float mLastY;
    public float mCurX;
    public float mCurY;
    public float mDistanceX;
    public float mDistanceY;
    /**
     * Once set, dispatchTouchEvent returns true without passing events on to the views.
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
    private void obtainVelocityTracker(MotionEvent event) {
        // Created lazily and reused for every movement of the gesture until it is released.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();

        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * release gesture
     */
    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            // recycle returns the tracker to the pool; nulling the field makes the next obtain
            // fetch a fresh one.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * 是否带入事件
     */
    public void setRequestAllowIntercept(boolean mRequestAllowIntercept) {
        this.mRequestAllowIntercept = mRequestAllowIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (mRequestAllowIntercept) {
            return super.dispatchTouchEvent(ev);
        }
        if (isExecuteDispatch()) {
            // getAction is not masked, so a second finger's pointer down or up lands in default
            // and drops the tracker; the next move starts a new one.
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
                    // Absolute steps are summed. For example, x steps of 60, 60, 60 and y steps of
                    // 10 each give 180 against 30, which passes the 150 pixel minimum.
                    mDistanceX += Math.abs(mCurX - mLastX);
                    mDistanceY += Math.abs(mCurY - mLastY);

                    // Only gestures with more horizontal than vertical travel are checked for a
                    // swipe.
                    if (mDistanceX > mDistanceY) {
                        float dx = ev.getX() - mLastX;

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

                            // Example: mDistanceX 180, velocity 3200 px/s and a rightward step set
                            // isIncept; at 2800 px/s the check waits for a later move.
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
                            // Children receive a cancel instead of the up, so a view pressed at
                            // the start of the swipe does not register a click.
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(ev);
                        } catch (Exception e) {
                        }
                        obtainVelocityTracker(ev);
                        mVelocityTracker.computeCurrentVelocity(1000);
                        float velocityX = mVelocityTracker.getXVelocity();
                        // The release threshold of 1500 is lower than the 3000 needed to start. A
                        // slower release only drops the tracker, and the event is still reported
                        // as consumed because isIncept stays true.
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
            // Exceptions thrown while views handle the event are swallowed, and the event is
            // reported as not handled.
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
        // When a subclass returns false, the activity stays open, although the tracker has already
        // been released.
        if (!sureExitBeforeTodo()) {
            return;
        }
        finish();// 这个中间可能有Exception

        // Called after finish so that this exit animation applies to the close.
        overridePendingTransition(R.anim.none, R.anim.slide_out_right);
    }

    /**
     * 控制注册手指左滑退出事件
     */
    public boolean sureExitBeforeTodo() {
        return true;
    }

}
