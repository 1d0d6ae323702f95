/*
 * Click handler for the voucher-selection area that asks the widget's listener, when one is set,
 * to refresh vouchers, then logs a click statistics event.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class VoucherSelectClickListener implements View.OnClickListener {
    private final VoucherShowWidget widget;

    public VoucherSelectClickListener(VoucherShowWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        if (VoucherShowWidget.getVoucherWidgetClickListener(widget) != null) {
            VoucherShowWidget.getVoucherWidgetClickListener(widget).onVoucherRefresh();
        }
        // The event is sent even when no listener is set, so every click is counted.
        BdStatisticsService.getInstance().sendEvent("voucher_list_btn_click", "act_id", 5462);
    }
}
