/*
 * Waits for the end of the 200 ms lift-and-fade animator set and then asks the dialog to fade in
 * its confirm button, the last step of the animation chain.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 功能解锁动画监听器
 * 监听功能区动画播放完成事件，显示"我知道了"按钮
 */
public class FuncUnlockAnimationListener extends AnimatorListenerAdapter {

    public final RoleChatUpdateDialog dialog;

    public FuncUnlockAnimationListener(RoleChatUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RoleChatUpdateDialog.onFuncUnlockAnimationEnd(dialog);
    }
}
