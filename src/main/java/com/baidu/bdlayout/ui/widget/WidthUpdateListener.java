/*
 * Shrinks a guide view's label as an animation runs: each animated value becomes the label's width
 * in px, and the left margin shrinks in proportion to it.
 */
package com.baidu.bdlayout.ui.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final PreNextGuideView guideView;
    private final float startWidth;

    public WidthUpdateListener(PreNextGuideView guideView, float startWidth) {
        this.guideView = guideView;
        this.startWidth = startWidth;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) guideView.label.getLayoutParams();
        lp.width = (int)value;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The 5dp margin is scaled by value/startWidth. At half the start width the margin is half
        // of 5dp, and it reaches 0 together with the width.
        lp.setMargins((int) (DensityUtils2.dp2px(5) * (value / startWidth)), 0, 0, 0);
        guideView.label.setLayoutParams(lp);
    }
}
