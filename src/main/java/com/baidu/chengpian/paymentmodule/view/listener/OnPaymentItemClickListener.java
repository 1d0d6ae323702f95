/*
 * A pair of callbacks reporting a click or a selection on an indexed payment item view.
 */
package com.baidu.chengpian.paymentmodule.view.listener;

import android.view.View;

public interface OnPaymentItemClickListener {
    void onPaymentItemClick(View view, int index);
    void onPaymentItemSelect(View view, int index);
}
