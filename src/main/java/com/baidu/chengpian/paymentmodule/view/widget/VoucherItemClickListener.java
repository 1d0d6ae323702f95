/*
 * Forwards item events from the voucher list adapter to the widget's click listener as a voucher
 * count change carrying the item position; nothing happens while no listener is set.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.view.View;

import com.baidu.chengpian.paymentmodule.view.listener.OnPaymentItemClickListener;

public class VoucherItemClickListener implements OnPaymentItemClickListener{
    private final VoucherShowWidget widget;

    public VoucherItemClickListener(VoucherShowWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onPaymentItemClick(View view, int position) {
        if (VoucherShowWidget.getVoucherWidgetClickListener(widget) != null) {
            VoucherShowWidget.getVoucherWidgetClickListener(widget).onVoucherCountChanged(position);
        }
    }

    /**
     * A selection is reported exactly like a click, so the receiver cannot tell the two apart.
     */
    @Override
    public void onPaymentItemSelect(View view, int position) {
        if (VoucherShowWidget.getVoucherWidgetClickListener(widget) != null) {
            VoucherShowWidget.getVoucherWidgetClickListener(widget).onVoucherCountChanged(position);
        }
    }
}
