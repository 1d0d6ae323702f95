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
        convertView.lastProgress = animatedValue;
        // The bar gets the 0 value before it is hidden. Only this listener makes a cancel tap ask
        // again; the increase listener turns that off.
        convertView.greenProgressBar.setProgress(convertView.lastProgress);
        if (convertView.lastProgress == 0) {
            convertView.greenProgressBar.setVisibility(View.INVISIBLE);
            convertView.cancelling = false;
            convertView.cancellable = true;
        }
    }
}
