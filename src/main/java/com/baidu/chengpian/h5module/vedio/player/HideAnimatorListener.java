/*
 * Animator callbacks for the lock button's fade-out. The button ignores clicks while it fades,
 * then is set GONE and made clickable again when the fade ends.
 */
package com.baidu.chengpian.h5module.vedio.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAnimatorListener extends AnimatorListenerAdapter {

    private final RealVideoPlayer owner;

    public HideAnimatorListener(RealVideoPlayer video) {
        this.owner = video;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The view is read from owner.lockHideAnimator, whose target prepareLockAnimators sets to
        // lockButton, rather than from the animation argument.
        View target = (View) owner.lockHideAnimator.getTarget();
        if (target != null) {
            target.setVisibility(View.GONE); // 隐藏
            target.setClickable(true); // 恢复可点击状态
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        View target = (View) owner.lockHideAnimator.getTarget();
        if (target != null) {
            target.setClickable(false); // 设置不可点击
        }
    }
}
