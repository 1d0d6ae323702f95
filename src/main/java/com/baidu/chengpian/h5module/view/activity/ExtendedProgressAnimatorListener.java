package com.baidu.chengpian.h5module.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class ExtendedProgressAnimatorListener implements Animator.AnimatorListener {
    public final ProgressAnimatorListener listener;

    public ExtendedProgressAnimatorListener(ProgressAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 第三阶段：从60到90，持续10秒
        ValueAnimator finalAnimator = ValueAnimator.ofInt(60, 90);
        finalAnimator.setDuration(10000);
        finalAnimator.addUpdateListener(new FinalProgressUpdateListener(this));
        finalAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
