/*
 * Listener that AdPushView.slideIn attaches to the banner's slide-in TranslateAnimation; its
 * start, end and repeat callbacks take no action, so the slide runs with no follow-up step.
 */
package com.baidu.wkcircle.widget;

import android.view.animation.Animation;

public class AdPushAnimationListener implements Animation.AnimationListener {
    private final AdPushView adPushView;

    public AdPushAnimationListener(AdPushView adPushView) {
        this.adPushView = adPushView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
