/*
 * Removes the pushed banner from the window once its fade-out animator ends; AdPushView.fadeOut
 * attaches it, passing the host AdPushView and the view being faded.
 */
package com.baidu.wkcircle.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public class AdPushDismissListener implements Animator.AnimatorListener {
    private final AdPushView adPushView;
    private final View targetView;

    /**
     * 删除导流view
     * @param adPushView 导流view对象
     * @param targetView 需要删除的view对象
     */
    public AdPushDismissListener(AdPushView adPushView, View targetView) {
        this.adPushView = adPushView;
        this.targetView = targetView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The parent comes from targetView, but the child removed is the host's pushView field;
        // for the fade started by fadeOutPushView these are the same view. Any exception,
        // including a parent that is not a ViewGroup, is swallowed.
        try {
            ViewGroup parent = (ViewGroup) this.targetView.getParent();
            if (parent != null) {
                parent.removeView(AdPushView.getPushView(adPushView));
            }
        } catch (Exception e) {

        }
    }
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
