/*
 * Turns a long press on a voucher row into onPaymentItemSelect on the adapter's listener, passing
 * the row position taken from the item view's tag.
 */
package com.baidu.chengpian.paymentmodule.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLongClickListener implements View.OnLongClickListener {
    private final VoucherShowWidgetAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public ItemLongClickListener(VoucherShowWidgetAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onPaymentItemSelect(v, (Integer) holder.itemView.getTag());
        }
        // Returning true consumes the press even when no listener is set, so no plain click
        // follows the long press.
        return true;
    }
}
