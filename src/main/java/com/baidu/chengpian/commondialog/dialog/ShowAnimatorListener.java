/*
 * Listens to slideOut's animation. It sets the shared sAnimating flag at the start, and at the end
 * clears it and shows the close button again, which lets slideIn run on the next click.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.animation.Animator;
import android.view.View;

class ShowAnimatorListener implements Animator.AnimatorListener{
    private final GiftPopView giftPopView;
    ShowAnimatorListener(GiftPopView giftPopView){
        this.giftPopView = giftPopView;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        GiftPopView.setAnimating(true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GiftPopView.setAnimating(false);
        GiftPopView.getCloseView(this.giftPopView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
