package com.baidu.chengpian.h5module.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * Chains the bar stages. Each stage starts from the end value of the one before, so the bar never
 * jumps back.
 */
public class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final ThemeSelectedActivity activity;

    public ProgressAnimatorListener(ThemeSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 第二阶段：从15到60，持续17秒
        ValueAnimator secondAnimator = ValueAnimator.ofInt(15, 60);
        secondAnimator.setDuration(17000);
        secondAnimator.addUpdateListener(new ExtendedProgressUpdateListener(this));
        secondAnimator.addListener(new ExtendedProgressAnimatorListener(this));
        secondAnimator.start();

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
