/*
 * Linear layout manager for the voucher list whose canScrollVertically always returns true, so
 * vertical scrolling is reported whatever the orientation.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VoucherLinearLayoutManager extends LinearLayoutManager {
    private final VoucherShowWidget widget;

    public VoucherLinearLayoutManager(VoucherShowWidget widget, Context context) {
        super(context);
        this.widget = widget;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
