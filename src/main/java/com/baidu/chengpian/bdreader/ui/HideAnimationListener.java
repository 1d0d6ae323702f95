/*
 * Sets the card's whole view GONE when its scale-out animation ends, so the collapsed card no
 * longer takes space or receives clicks.
 */
package com.baidu.chengpian.bdreader.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 *  隐藏动画结束后将视图设为 GONE。
 */
public class HideAnimationListener implements Animation.AnimationListener {
    private final AnnotationCardView cardView;

    public HideAnimationListener(AnnotationCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Called after the fill-after scale has left the card at zero size.
        cardView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
