package com.baidu.chengpian.h5module.view.activity;

import android.animation.ValueAnimator;

/**
 * Third bar stage, 60→90. It reaches the activity through two listener links.
 */
public class FinalProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExtendedProgressAnimatorListener listener;

    public FinalProgressUpdateListener(ExtendedProgressAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        listener.listener.activity.progressBar.setProgress(progress);
    }
}
