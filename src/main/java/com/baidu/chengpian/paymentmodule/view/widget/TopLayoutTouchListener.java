/*
 * Touch handler for the top area that closes the voucher panel through the widget's click
 * listener, if one is set, and consumes the touch.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.view.MotionEvent;
import android.view.View;

public class TopLayoutTouchListener implements View.OnTouchListener {
    private final VoucherShowWidget widget;

    public TopLayoutTouchListener(VoucherShowWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This runs for every MotionEvent, not just taps, so one gesture can call onVoucherClose
        // several times.
        if (VoucherShowWidget.getVoucherWidgetClickListener(widget) != null) {
            VoucherShowWidget.getVoucherWidgetClickListener(widget).onVoucherClose();
        }
        return true;
    }
}
