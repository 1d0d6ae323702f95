/*
 * Update listener for the opening slide that tells the widget's click listener, when one is set,
 * that a voucher is in use.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.animation.ValueAnimator;

public class VoucherSlideOpenListener implements ValueAnimator.AnimatorUpdateListener{
    private final VoucherShowWidget widget;

    public VoucherSlideOpenListener(VoucherShowWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Called on every frame of the 200 ms slide, so onVoucherUse fires many times for each
        // opening.
        if (VoucherShowWidget.getVoucherWidgetClickListener(widget) != null) {
            VoucherShowWidget.getVoucherWidgetClickListener(widget).onVoucherUse();
        }
    }
}
