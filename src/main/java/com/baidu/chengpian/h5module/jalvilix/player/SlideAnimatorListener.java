/*
 * Puts the player's bottom layout back at its resting position when a slide animation ends or is
 * cancelled, but only in portrait. In landscape the translation left by the animation is kept.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Configuration;

import component.toolkit.utils.App;

public class SlideAnimatorListener extends AnimatorListenerAdapter {

    public final RealVideoPlayer player;

    public SlideAnimatorListener(RealVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Both cancel and end reset the position, so an interrupted slide does not leave the bar
        // partly offset. The orientation is read when the callback runs, not when the animation
        // started.
        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RealVideoPlayer.getBottomLayout(player).setTranslationY(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RealVideoPlayer.getBottomLayout(player).setTranslationY(0);
        }
    }
}
