package com.baidu.chengpian.importmodule.ai.convert.view;

import android.animation.ValueAnimator;

/**
 * 进度条递增动画监听
 */
public class ProgressIncreaseListener implements ValueAnimator.AnimatorUpdateListener {

    public final ConvertView convertView;

    public ProgressIncreaseListener(ConvertView c) {
        super();

        convertView = c;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer animatedValue = (Integer) animation.getAnimatedValue();
        ConvertView.setProgressValue(convertView, animatedValue);
        // At 1000 the bar is full, so the animation is over and progress is marked not cleared.
        // The bar is updated after the flags.
        if (ConvertView.getProgressValue(convertView) == 1000) {
            ConvertView.setAnimating(convertView, false);
            ConvertView.setProgressCleared(convertView, false);
        }
        ConvertView.getProgressBar(convertView).setProgress(ConvertView.getProgressValue(convertView));
    }
}
