/*
 * Sets the edit panel to GONE only once its slide-out animation has ended, so the panel stays
 * visible while the animation plays; start and repeat events are ignored.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    private final ImportBooksActivity activity;

    AnimationEndListener(ImportBooksActivity act) {
        activity = act;
    }

    @Override
    public void onAnimationEnd(Animation a) {
        // 动画播放完成后再隐藏编辑面板
        ImportBooksActivity.getEditButtonLayout(activity).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animation a) {
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }
}
