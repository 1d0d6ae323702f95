/*
 * Receives the cashier's payment result and shows its message string as a short toast on the
 * activity; the integer code is not shown.
 */
package com.baidu.chengpian.cashier;

import android.widget.Toast;

import com.baidu.poly.Cashier;

/**
 * 支付结果返回监听
 */
public class PayResultToastListener extends Cashier.PayResultListener {
  public final DemoActivity activity;

  public PayResultToastListener(DemoActivity activity) {
    this.activity = activity;
  }

  @Override public void onResult(int i, String s) {
    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
  }
}
