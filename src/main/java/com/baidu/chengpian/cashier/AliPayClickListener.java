/*
 * Click handler that starts a payment through the activity's pay flow with a fixed channel string,
 * which is only used for fast pay.
 */
package com.baidu.chengpian.cashier;

import android.view.View;

public class AliPayClickListener implements View.OnClickListener {
  public final DemoActivity activity;

  public AliPayClickListener(DemoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String channel = "BAIDU-ALIPAY-WISE";
    DemoActivity.payWithChannel(activity,channel);
  }
}
