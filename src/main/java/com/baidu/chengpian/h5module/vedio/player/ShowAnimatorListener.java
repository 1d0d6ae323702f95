/*
 * Animator callbacks for the lock button's fade-in. The button is made VISIBLE and unclickable
 * when the fade starts, and clickable again when it ends.
 */
package com.baidu.chengpian.h5module.vedio.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowAnimatorListener extends AnimatorListenerAdapter {

    private final RealVideoPlayer owner;

    public ShowAnimatorListener(RealVideoPlayer video) {
        this.owner = video;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The view comes from owner.lockShowAnimator, which prepareLockAnimators targets at
        // lockButton, rather than from the animation argument.
        View target = (View) owner.lockShowAnimator.getTarget();
        if (target != null) {
            target.setClickable(true);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        View target = (View) owner.lockShowAnimator.getTarget();
        if (target != null) {
            // 动画期间不可点击
            target.setClickable(false);
            target.setVisibility(View.VISIBLE);
        }
    }
}
