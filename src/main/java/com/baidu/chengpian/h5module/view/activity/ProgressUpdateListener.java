package com.baidu.chengpian.h5module.view.activity;

import android.animation.ValueAnimator;

/**
 * First bar stage: copies the 0→15 value, run over 3 s, into progressBar.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ThemeSelectedActivity activity;

    public ProgressUpdateListener(ThemeSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        activity.progressBar.setProgress(progress);
    }
}
