/*
 * Shows inflated views one at a time as top toasts. addView attaches each view to its parent at
 * once but invisible; the first becomes the current view mView and later ones wait in mViewQueue.
 * show slides the current view down, and after three seconds removeAndShowNext detaches it, polls
 * the next view and calls show again, so the queue drains in insertion order. clear cancels the
 * pending callbacks on the current view, detaches it and empties the queue.
 */
package com.baidu.chengpian.base.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import java.util.LinkedList;
import java.util.Queue;

public class WKTopToast {

    public Queue<View> mViewQueue;
    public View mView;
    /**
     * Held as fields so that clear can cancel the very same Runnable instances with
     * removeCallbacks.
     */
    private final Runnable mRemoveAndShowNext = this::removeAndShowNext;
    private final Runnable mStartAnimationAfterMeasure = this::startAnimationAfterMeasure;

    private WKTopToast() {
        mViewQueue = new LinkedList<>();
    }

    public static WKTopToast create() {
        return new WKTopToast();
    }

    public static WKTopToast create(ViewGroup parent, int contentView) {
        return new WKTopToast(parent, contentView);
    }

    private WKTopToast(ViewGroup parent, int contentView) {
        mViewQueue = new LinkedList<>();
        addView(parent, contentView);
    }

    /**
     * Runs after the layout pass that show waits for; the measured height then becomes the slide
     * distance.
     */
    private void startAnimationAfterMeasure() {
        if (mView != null) {
            startAnimation(mView.getMeasuredHeight());
        }
    }

    private void removeAndShowNext() {
        if (mView != null) {
            mView.clearAnimation();
            ((ViewGroup) mView.getParent()).removeView(mView);
            mView = mViewQueue.poll();
            show();
        }
    }

    private void startAnimation(int startY) {
        // The visibility check keeps a second show call on an already visible view from restarting
        // the animation.
        if (mView != null && mView.getVisibility() != View.VISIBLE) {
            // The view starts one full height above its place, e.g. a height of 120 animates Y
            // from -120 to 0, and fill-after keeps it at the end position.
            Animation animation = new TranslateAnimation(0.0f, 0.0f, -startY, 0.0f);
            animation.setInterpolator(new OvershootInterpolator());
            animation.setDuration(500);
            animation.setRepeatCount(0);
            animation.setFillAfter(true);
            mView.startAnimation(animation);
            mView.setVisibility(View.VISIBLE);
            // Three seconds after starting, the same Runnable that clear cancels removes this view
            // and shows the next.
            mView.postDelayed(mRemoveAndShowNext, 3000);
        }
    }

    public View addView(ViewGroup parent, int contentViewId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(contentViewId, parent, false);
        view.setVisibility(View.INVISIBLE);
        parent.addView(view);
        // Only the first added view, or the first one after clear, becomes current without
        // queuing.
        if (mView == null) {
            mView = view;
        } else {
            mViewQueue.offer(view);
        }
        return view;
    }

    public void clear() {
        if (mView != null) {
            mView.removeCallbacks(mRemoveAndShowNext);
            mView.removeCallbacks(mStartAnimationAfterMeasure);
            ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
            mViewQueue.clear();
        }
    }

    public View getRootView() {
        return mView;
    }

    public <T extends View> T getView(int childViewId) {
        if (mView != null) {
            return mView.findViewById(childViewId);
        } else {
            return null;
        }

    }

    public void show() {
        if (mView != null) {
            int measuredHeight = mView.getMeasuredHeight();
            if (measuredHeight > 0) {
                startAnimation(measuredHeight);
            } else {
                // 尚未测量完成时，等布局后再按测得的高度执行动画
                mView.post(mStartAnimationAfterMeasure);
            }
        }
    }

}
