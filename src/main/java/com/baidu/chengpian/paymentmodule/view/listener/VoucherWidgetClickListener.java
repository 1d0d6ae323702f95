/*
 * Callbacks for voucher widget actions: refresh, close, use, login from an activity, and a change
 * in the voucher count.
 */
package com.baidu.chengpian.paymentmodule.view.listener;

import android.app.Activity;

public interface VoucherWidgetClickListener {
    void onVoucherRefresh();
    void onVoucherClose();
    void onVoucherUse();
    void onVoucherLogin(Activity activity);
    void onVoucherCountChanged(int count);
}
