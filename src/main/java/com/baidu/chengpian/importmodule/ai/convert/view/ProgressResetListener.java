package com.baidu.chengpian.importmodule.ai.convert.view;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 进度条回退动画监听
 */
public class ProgressResetListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConvertView convertView;

    public ProgressResetListener(ConvertView c) {
        super();

        convertView = c;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer animatedValue = (Integer) animation.getAnimatedValue();
        ConvertView.setProgressValue(convertView, animatedValue);
        // The bar gets the 0 value before it is hidden. Only this listener sets progressCleared to
        // true; the increase listener sets it back to false.
        ConvertView.getProgressBar(convertView).setProgress(ConvertView.getProgressValue(convertView));
        if (ConvertView.getProgressValue(convertView) == 0) {
            ConvertView.getProgressBar(convertView).setVisibility(View.INVISIBLE);
            ConvertView.setAnimating(convertView, false);
            ConvertView.setProgressCleared(convertView, true);
        }
    }
}
