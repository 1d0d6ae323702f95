/*
 * Touch handler for the voucher list container that consumes every touch, so those events never
 * reach the layouts beneath it.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements View.OnTouchListener {
    private final VoucherShowWidget widget;

    public RecyclerTouchListener(VoucherShowWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
