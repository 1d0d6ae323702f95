/*
 * Receives the give-voucher widget's give and cancel outcomes, including countdown expiry.
 */
package com.baidu.chengpian.paymentmodule.view.listener;

public interface GiveVoucherWidgetListener {
    void onGiveVoucher();
    void onCancel();
}
