/*
 * Closes the activity on a fast rightward swipe, and also applies a status bar tint and reacts to
 * storage permission results. dispatchTouchEvent follows each gesture from DOWN to UP in the
 * public fields: it sums the absolute x and y travel, feeds a VelocityTracker, and sets
 * shouldFinish once the move is rightward, mostly horizontal and fast. Any leftward step disables
 * closing for that gesture. On UP, the children get a CANCEL, and finishWithSlide runs if the
 * speed is still above 1500 px/s. Subclasses can switch this off with isSlidingEnabled, skip it
 * with passThrough, or block the close with canFinish.
 */
package com.baidu.bdlayout.ui.sliding;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.NonNull;

import app.statusbar.ImmersiveHelper;
import app.statusbar.StatusBarHelper;

import com.baidu.bdlayout.R;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 继承于Activity，主要对滑动，状态栏，权限请求等功能进行处理
 */

public abstract class BaseWKSlidingActivity extends Activity {

    /**
     * Request code whose results are checked for a denial in onRequestPermissionsResult.
     */
    private static final int REQ_STORAGE_PERMISSION = 111;

    public VelocityTracker velocityTracker;
    /**
     * The two distances are absolute travel summed since ACTION_DOWN; rawTouchY holds the y of the
     * latest event.
     */
    public float horizontalDistance, verticalDistance, rawTouchY;
    public float lastX, lastY, currentX, currentY;
    /**
     * shouldFinish means the close threshold was met; canSlide stays true until the gesture moves
     * left.
     */
    public boolean shouldFinish, canSlide;
    public boolean passThrough = false;

    public BaseWKSlidingActivity() {
        this.canSlide = true;
    }

    /**
     * Obtains the tracker lazily, so DOWN, MOVE and UP all add to the same tracker until it is
     * recycled.
     */
    private void addVelocityMovement(MotionEvent motionEvent) {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }

        this.velocityTracker.addMovement(motionEvent);
    }

    private void recycleVelocityTracker() {
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (passThrough) {
            // 直接传递，不处理滑动关闭
            return super.dispatchTouchEvent(event);
        }

        rawTouchY = event.getY();
        if (isSlidingEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    canSlide = true;
                    shouldFinish = false;
                    addVelocityMovement(event);
                    // All per-gesture state is reset here, so nothing carries over from the
                    // previous gesture.
                    this.verticalDistance = 0f;
                    this.horizontalDistance = 0f;
                    lastX = event.getX();
                    lastY = event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    currentX = event.getX();
                    currentY = event.getY();

                    // Steps are summed as absolute values, so a zigzag counts in full: moving +10
                    // and then -10 adds 20.
                    horizontalDistance += Math.abs(currentX - lastX);
                    verticalDistance += Math.abs(currentY - lastY);
                    if (horizontalDistance > verticalDistance) {
                        float diff = event.getX() - lastX;
                        // A single leftward step, while horizontal travel leads, blocks closing
                        // until the next DOWN.
                        if (diff < 0f && canSlide) {
                            canSlide = false;
                            shouldFinish = false;
                        }

                        if (canSlide) {
                            addVelocityMovement(event);
                            // A unit of 1000 gives the velocity in pixels per second.
                            velocityTracker.computeCurrentVelocity(1000);
                            float xSpeed = velocityTracker.getXVelocity();
                            // Example: after 160 px of rightward travel at 3200 px/s the flag is
                            // set; at 120 px, or at 2500 px/s, it is not.
                            if (!shouldFinish && (diff > 0f && currentX > lastX && horizontalDistance > 150f && xSpeed > 3000f))
                                shouldFinish = true;
                        }
                    }

                    lastX = currentX;
                    lastY = currentY;
                    break;

                case MotionEvent.ACTION_UP:
                    if (canSlide && shouldFinish) {
                        try {
                            // The children receive a CANCEL instead of an UP, so a closing swipe
                            // is not also handled as a tap; exceptions from this dispatch are
                            // ignored.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(event);
                        } catch (Exception e) {
                        }

                        addVelocityMovement(event);
                        velocityTracker.computeCurrentVelocity(1000);
                        float xSpeed = velocityTracker.getXVelocity();
                        // The lift-off threshold is lower than the 3000 px/s needed during the
                        // move; below it, the code falls through and the tracker is recycled.
                        if (xSpeed > 1500f) {
                            finishWithSlide();
                            return true;
                        }
                    }

                    recycleVelocityTracker();
                    break;

                case MotionEvent.ACTION_CANCEL:
                    recycleVelocityTracker();
                    break;
                default:
                    recycleVelocityTracker();
                    break;
            }
        }

        try {
        // While shouldFinish is true, events are consumed and return true without reaching the
        // children; otherwise they dispatch normally, and a dispatch that throws returns false.
        return !shouldFinish ? super.dispatchTouchEvent(event) : shouldFinish;
        } catch (Exception e) {
            return false;
        }
    }

    public void setStatusBarTint(boolean isDark) {
        ImmersiveHelper statusBarUtil = new ImmersiveHelper();
        statusBarUtil.configure(isDark, StatusBarHelper.dimAlpha);
        statusBarUtil.apply(this);
    }

    public boolean isSlidingEnabled() {
        return true;
    }

    /** True while the screen takes the touch itself, so a slide must not close it. */
    public boolean isSlideBlocked() {
        return !isSlidingEnabled();
    }

    public boolean canFinish() {
        return true;
    }

    /**
     * The tracker is recycled before the canFinish check, so it is released even when the close is
     * blocked.
     */
    public void finishWithSlide() {
        recycleVelocityTracker();
        if (!canFinish()) return;

        finish();
        overridePendingTransition(R.anim.bdreader_none, R.anim.bdreader_slide_out_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The toast appears only for this request code when at least one result is denied; an
        // empty result array shows nothing.
        if (requestCode == REQ_STORAGE_PERMISSION && grantResults.length > 0 && !allPermissionsGranted(grantResults)) {
            WenkuToast.show("为了正常使用下载和发送文档功能，请前往设置页面开启存储权限");
        }
    }

    /**
     * An empty array returns true.
     */
    public boolean allPermissionsGranted(@NonNull int[] grantResults) {
        for (int code : grantResults) {
            if (code == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
