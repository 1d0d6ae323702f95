/*
 * Handles taps on the not-use view that the voucher list shows under its last row, and forwards
 * them to the adapter's item listener.
 */
package com.baidu.chengpian.onlinewenku.adapter;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class DocVoucherAdapter$MoreClickListener implements View.OnClickListener {
    public final DocVoucherAdapter adapter;

    public DocVoucherAdapter$MoreClickListener(DocVoucherAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // If no listener is registered, the tap does nothing and no statistics action is recorded.
        if (adapter.onItemClickListener != null) {
            BdStatisticsService.getInstance().trackAction("6527");
            adapter.onItemClickListener.onMoreClick();
        }
    }
}
