/*
 * Forwards a tap on a voucher row to the adapter's payment listener, with the row position stored
 * in the item view's tag.
 */
package com.baidu.chengpian.paymentmodule.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickListener implements View.OnClickListener {
    private final VoucherShowWidgetAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public ItemClickListener(VoucherShowWidgetAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after binding still gets the event.
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onPaymentItemClick(v, (Integer) holder.itemView.getTag());
        }
    }
}
