package com.baidu.chengpian.h5module.view.activity;

import android.animation.ValueAnimator;

/**
 * Second bar stage, 15→60. It reaches the activity through the first-stage listener.
 */
public class ExtendedProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressAnimatorListener listener;

    public ExtendedProgressUpdateListener(ProgressAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        listener.activity.progressBar.setProgress(progress);
    }
}
