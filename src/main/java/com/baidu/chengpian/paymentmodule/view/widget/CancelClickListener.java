/*
 * Click handler for the give-voucher widget's close button. It forwards the click to the owner's
 * listener through onCancel, then sends a statistics event. If no listener is set, the click does
 * nothing and no event is sent.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class CancelClickListener implements View.OnClickListener {
    public final GiveVoucherWidget owner;

    public CancelClickListener(GiveVoucherWidget owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (GiveVoucherWidget.getGiveVoucherListener(owner) != null) {
            GiveVoucherWidget.getGiveVoucherListener(owner).onCancel();
            BdStatisticsService.getInstance().sendEvent("6744","act_id","6744");
        }
    }
}
