/*
 * Bridges the end of the dialog's 600 ms entrance scale animation to its star step, by calling the
 * dialog's static starter when the animator set finishes.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

/**
 * 入场动画监听器
 * 监听入场动画结束事件，触发星星动画
 */
public class EntranceAnimationListener extends android.animation.AnimatorListenerAdapter {

    public final RoleChatUpdateDialog dialog;

    public EntranceAnimationListener(RoleChatUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        RoleChatUpdateDialog.startStarAnimation(dialog);
    }
}
