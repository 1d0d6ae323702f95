/*
 * Posted by StarPagListener once the star's single play ends, this fades the star view from alpha
 * 1 to 0 over 500 ms. It then hands the end to StarFadeEndListener, which continues the chain.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 星星淡出任务
 * 执行星星淡出动画
 */
public class StarFadeRunnable implements Runnable {

    public final StarPagListener listener;

    public StarFadeRunnable(StarPagListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 星星淡出动画（500ms）
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(
                RoleChatUpdateDialog.getStarView(listener.dialog), View.ALPHA, 1f, 0f);
        fadeOutAnimator.setDuration(500);
        fadeOutAnimator.addListener(new StarFadeEndListener(this));
        fadeOutAnimator.start();
    }
}
