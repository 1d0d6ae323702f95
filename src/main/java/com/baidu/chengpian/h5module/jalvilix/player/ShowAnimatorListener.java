/*
 * Animator callbacks for showing the lock icon. The icon becomes VISIBLE as soon as the animation
 * starts, so the whole animation is seen. It ignores taps while the animation runs and is
 * clickable again when it ends. The target comes from the player's lock-icon show animation and
 * must be a View.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowAnimatorListener extends AnimatorListenerAdapter {

    public final RealVideoPlayer player;

    public ShowAnimatorListener(RealVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Object target = RealVideoPlayer.getLockIconShowAnim(player).getTarget();
        if (target != null) {
            ((View) target).setClickable(true);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        Object target = RealVideoPlayer.getLockIconShowAnim(player).getTarget();
        if (target != null) {
            ((View) target).setVisibility(View.VISIBLE);
            ((View) target).setClickable(false);
        }
    }
}
