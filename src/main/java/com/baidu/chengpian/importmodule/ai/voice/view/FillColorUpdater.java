/*
 * Sets the fill paint of a WaveLoadingView to each animated ARGB value, which fades the first
 * wave's fill in when the view is shown.
 */
package com.baidu.chengpian.importmodule.ai.voice.view;

import android.animation.ValueAnimator;

public class FillColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final WaveLoadingView waveLoadingView;

    public FillColorUpdater(WaveLoadingView waveLoadingView) {
        this.waveLoadingView = waveLoadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        waveLoadingView.fillPaint.setColor(color);
    }
}
