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
        convertView.lastProgress = animatedValue;
        // At 1000 the bar is full: the animation is over and the next cancel tap stops the
        // conversion instead of asking again.
        // The bar is updated after the flags.
        if (convertView.lastProgress == 1000) {
            convertView.cancelling = false;
            convertView.cancellable = false;
        }
        convertView.greenProgressBar.setProgress(convertView.lastProgress);
    }
}
