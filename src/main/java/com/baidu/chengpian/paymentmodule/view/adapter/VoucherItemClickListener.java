/*
 * Click handler for one voucher row that forwards that row's VoucherEntity to the adapter's
 * item-select listener.
 */
package com.baidu.chengpian.paymentmodule.view.adapter;

import android.view.View;

import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;

public class VoucherItemClickListener implements View.OnClickListener {

    public final VoucherSelectAdapter adapter;

    public final VoucherEntity entity;

    public VoucherItemClickListener(VoucherSelectAdapter adapter, VoucherEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Reads the adapter's listener at click time, so a listener set after binding still
        // applies, and a missing one makes the click do nothing.
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(entity);
        }
    }
}
