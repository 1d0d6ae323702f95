/*
 * Sets the second stroke paint of a WaveLoadingView to each animated ARGB value, which fades the
 * second wave's outline in when the view is shown.
 */
package com.baidu.chengpian.importmodule.ai.voice.view;

import android.animation.ValueAnimator;

public class SecondStrokeColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final WaveLoadingView waveLoadingView;

    public SecondStrokeColorUpdater(WaveLoadingView waveLoadingView) {
        this.waveLoadingView = waveLoadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        waveLoadingView.secondStrokePaint.setColor(color);
    }
}
