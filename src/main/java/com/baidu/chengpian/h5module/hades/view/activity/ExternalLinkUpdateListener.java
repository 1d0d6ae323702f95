/*
 * Forwards every frame of a ValueAnimator, together with the activity given at construction, to
 * ExternalLinkActivity.updateContainerHeightFrom.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.animation.ValueAnimator;

/**
 * 动画更新监听器
 */
public final class ExternalLinkUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExternalLinkActivity activity;

    public ExternalLinkUpdateListener(ExternalLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator itself is passed through, not a value taken from it here.
        ExternalLinkActivity.updateContainerHeightFrom(activity, animation);
    }
}
