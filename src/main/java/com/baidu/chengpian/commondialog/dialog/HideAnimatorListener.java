/*
 * Listens to slideIn's animation. At the start it sets the shared sAnimating flag and hides the
 * close button, and at the end it clears the flag, so slides wait for it and slideOut may run
 * afterward.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.animation.Animator;
import android.view.View;

class HideAnimatorListener implements Animator.AnimatorListener{
    private final GiftPopView giftPopView;

    HideAnimatorListener(GiftPopView giftPopView){
        this.giftPopView = giftPopView;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        GiftPopView.setAnimating(true);
        GiftPopView.getCloseView(this.giftPopView).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GiftPopView.setAnimating(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
