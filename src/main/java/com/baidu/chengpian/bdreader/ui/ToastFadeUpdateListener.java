/*
 * Fades the toast out by setting its alpha to one minus the animation fraction.
 */
package com.baidu.chengpian.bdreader.ui;

import android.animation.ValueAnimator;

class ToastFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final FinishReadOneArticleToastView toastView;

    public ToastFadeUpdateListener(FinishReadOneArticleToastView toastView) {
        this.toastView = toastView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // At fraction 0.25 the alpha is 0.75, and at the end it reaches 0.
        float value = valueAnimator.getAnimatedFraction();
        toastView.setAlpha(1 - value);
    }
}
