package com.baidu.chengpian.commondialog.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Removes the pop from its window once the scale-out ends.
 */
class ScaleOutListener extends AnimatorListenerAdapter {
    private final GiftPopView giftPopView;
    ScaleOutListener(GiftPopView giftPopView){
        this.giftPopView = giftPopView;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        GiftPopView.dismissView(this.giftPopView);
    }
}
