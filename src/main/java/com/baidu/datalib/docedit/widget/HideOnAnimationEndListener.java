/*
 * Sets the guide view to GONE once its animation ends. The slide-in branch of show(false) uses it,
 * and the start and repeat callbacks do nothing.
 */
package com.baidu.datalib.docedit.widget;

import android.view.View;
import android.view.animation.Animation;

public class HideOnAnimationEndListener implements Animation.AnimationListener {

    private final DocEditGestureNewDocGuideView guideView;

    public HideOnAnimationEndListener(DocEditGestureNewDocGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        guideView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
