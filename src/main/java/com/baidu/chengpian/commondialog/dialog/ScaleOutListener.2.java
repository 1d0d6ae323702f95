package com.baidu.chengpian.commondialog.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ScaleOutListener extends AnimatorListenerAdapter {

    private final GiftTrialCardPopView popView;

    public ScaleOutListener(GiftTrialCardPopView popView) {
        this.popView = popView;
    }

    /**
     * Removes the popup when the shrink animation ends, whether it completed or was canceled.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        GiftTrialCardPopView.dismissView(popView);
    }


}
