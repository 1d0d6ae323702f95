/*
 * Ends a scale-out animation by dismissing the pop it was built for. Each constructor sets one
 * target and nulls the other, and onAnimationEnd checks for the GiftTrialCardPopView first.
 * Otherwise it hands the GiftPopView to GiftPopView.dismissView.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScaleOutListener extends AnimatorListenerAdapter {
    private final GiftPopView giftPopView;

    private final GiftTrialCardPopView popView;

    ScaleOutListener(GiftPopView giftPopView){
        this.giftPopView = giftPopView;
        this.popView = null;
    }

    public ScaleOutListener(GiftTrialCardPopView popView) {
        this.popView = popView;
        this.giftPopView = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (popView != null) {
            GiftTrialCardPopView.dismissView(popView);
            return;
        }
        GiftPopView.dismissView(this.giftPopView);
    }
}
