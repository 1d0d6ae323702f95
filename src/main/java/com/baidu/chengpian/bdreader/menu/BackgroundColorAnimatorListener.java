/*
 * Applies each frame's animated value as a colour on the menu's mask, so a colour ValueAnimator
 * fades the mask; the animator must yield Integer values or the cast fails.
 */
package com.baidu.chengpian.bdreader.menu;

import android.animation.ValueAnimator;

public class BackgroundColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BDReaderMenu menu;

    public BackgroundColorAnimatorListener(BDReaderMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        menu.menuMask.setBackgroundColor(color);
    }
}
