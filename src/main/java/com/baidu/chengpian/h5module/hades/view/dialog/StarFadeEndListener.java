/*
 * Runs when the star's 500 ms fade ends. It reaches the dialog through the runnable and its PAG
 * listener, stops and hides the star view, then starts the function-unlock step.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 星星淡出结束监听器
 * 淡出完成后停止PAG、隐藏视图并播放功能区动画
 */
public class StarFadeEndListener extends AnimatorListenerAdapter {

    public final StarFadeRunnable runnable;

    public StarFadeEndListener(StarFadeRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 完全淡出后停止PAG并隐藏视图
        RoleChatUpdateDialog.getStarView(runnable.listener.dialog).stop();
        RoleChatUpdateDialog.getStarView(runnable.listener.dialog).setVisibility(View.GONE);

        // 播放功能区动画
        RoleChatUpdateDialog.startFuncUnlockAnimation(runnable.listener.dialog);
    }
}
