/*
 * Animator callbacks for hiding the lock icon. The icon ignores taps while the animation runs.
 * When it ends, the icon is set to GONE and made clickable again. The target is read from the
 * player's lock-icon hide animation and must be a View.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAnimatorListener extends AnimatorListenerAdapter {

    public final RealVideoPlayer player;

    public HideAnimatorListener(RealVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Object target = RealVideoPlayer.getLockIconHideAnim(player).getTarget();
        if (target != null) {
            ((View) target).setVisibility(View.GONE);
            ((View) target).setClickable(true);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        Object target = RealVideoPlayer.getLockIconHideAnim(player).getTarget();
        if (target != null) {
            ((View) target).setClickable(false);
        }
    }
}
