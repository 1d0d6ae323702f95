/*
 * Applies each frame of the mask animator built in showMask as the mask view's background color.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.animation.ValueAnimator;

public class MaskAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PictureScanImageEditActivity activity;

    public MaskAnimatorListener(PictureScanImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // ArgbEvaluator produces Integer colors, so this unboxing cast matches what showMask
        // builds.
        int value = (int) valueAnimator.getAnimatedValue();
        PictureScanImageEditActivity.getMaskView(activity).setBackgroundColor(value);
    }
}
