/*
 * Receives the result of a voucher claim started by VoucherClickListener. On either outcome it
 * re-enables the tapped button and rebinds the whole list so the row reflects the voucher's state.
 */
package com.baidu.chengpian.onlinewenku.adapter;

import android.view.View;

import component.toolkit.utils.toast.WenkuToast;

import app.share.listener.ShareListener2;

/**
 * 领取优惠券等的处理回调
 */
public class DocVoucherAdapter$VoucherClickListener$VoucherReceiveHandler implements ShareListener2 {
    public final DocVoucherAdapter$VoucherClickListener clickListener;
    public final View view;

    public DocVoucherAdapter$VoucherClickListener$VoucherReceiveHandler(DocVoucherAdapter$VoucherClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onShareResult(boolean success, String param) {
        WenkuToast.show("领取成功");
        view.setEnabled(true);
        // Status 2 means claimed and the returned id is stored, so the next bind replaces 领取 with
        // 使用, or with 开通VIP for a VIP voucher and a non-VIP user.
        clickListener.info.mGetStatus = 2;
        clickListener.info.mVoucherId = param;
        clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onShareCancel() {
        // mGetStatus is left as it was, so a voucher with status 0 binds with 领取 again and the
        // user can retry.
        view.setEnabled(true);
        clickListener.adapter.notifyDataSetChanged();
        WenkuToast.show("领取失败，请重新领取");
    }
}
