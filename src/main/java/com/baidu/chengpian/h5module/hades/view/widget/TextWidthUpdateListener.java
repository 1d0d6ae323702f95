/*
 * Widens the text layout as the loading video fades out in showVoiceText: the animated alpha runs
 * from 1 to 0, so the width goes from voiceTextLayoutWidth to maxVoiceWidth. With 324px and 990px,
 * alpha 0.5 gives 324 + 666 × 0.5 = 657px. Each frame reapplies the cloned constraint set to
 * rootLayout.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintSet;

import com.baidu.chengpian.h5module.R;

public class TextWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final AigcVoiceView2 view;
    private final ConstraintSet constraintSet;

    public TextWidthUpdateListener(AigcVoiceView2 view, ConstraintSet constraintSet) {
        this.view = view;
        this.constraintSet = constraintSet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        // 计算新的宽度
        int newWidth = (int) (view.voiceTextLayoutWidth + (view.maxVoiceWidth - view.voiceTextLayoutWidth) * (1 - fraction));
        constraintSet.constrainWidth(R.id.voice_text_layout, newWidth);
        constraintSet.applyTo(view.rootLayout);
    }
}
