/*
 * Update listener attached to the closing slide in animateRootLayout; unlike the opening listener,
 * it sends no callback to the widget's click listener.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.animation.ValueAnimator;

public class VoucherSlideCloseListener implements ValueAnimator.AnimatorUpdateListener{
    private final VoucherShowWidget widget;

    public VoucherSlideCloseListener(VoucherShowWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Nothing to do while the list slides closed.
    }
}
