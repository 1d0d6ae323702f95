package com.baidu.wallet.paysdk.ui;

import android.animation.ValueAnimator;

/**
 * Update listener of the slide animation started by BindCardImplActivity$12: as the animated value
 * falls from 1 to 0, the target view moves up from moveLength below its place to its place.
 */
public class BindCardImplActivity$12$1 implements ValueAnimator.AnimatorUpdateListener {
    public final BindCardImplActivity$12 owner;
    public final int sourceViewTop;
    public final int moveLength;

    public BindCardImplActivity$12$1(BindCardImplActivity$12 owner, int sourceViewTop, int moveLength) {
        this.owner = owner;
        this.sourceViewTop = sourceViewTop;
        this.moveLength = moveLength;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        owner.val$targetView.setTranslationY(moveLength * value);
    }
}
