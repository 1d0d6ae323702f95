/*
 * Click handler for the confirm-pay button that, when the widget has a click listener, first
 * requests login and then closes the panel.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.app.Activity;
import android.view.View;

public class ConfirmPayClickListener implements View.OnClickListener{
    private final VoucherShowWidget widget;

    public ConfirmPayClickListener(VoucherShowWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        if (VoucherShowWidget.getVoucherWidgetClickListener(widget) != null) {
            // The widget's context is cast to Activity, so a widget built with any other context
            // throws ClassCastException here.
            VoucherShowWidget.getVoucherWidgetClickListener(widget).onVoucherLogin((Activity) widget.mContext);
            VoucherShowWidget.getVoucherWidgetClickListener(widget).onVoucherClose();
        }
    }
}
