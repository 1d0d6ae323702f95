/*
 * Calls reset on the voice view once the exit slide from animateVoiceLayout ends, restoring its
 * initial look.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class HideAnimatorListener extends AnimatorListenerAdapter {
    private final AigcVoiceView2 view;

    public HideAnimatorListener(AigcVoiceView2 view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.reset();
    }
}
