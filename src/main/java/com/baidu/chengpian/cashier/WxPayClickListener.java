/*
 * Click handler that starts a payment through the activity's pay flow with a fixed channel string,
 * which is only used for fast pay.
 */
package com.baidu.chengpian.cashier;

import android.view.View;

public class WxPayClickListener implements View.OnClickListener {
  public final DemoActivity activity;

  public WxPayClickListener(DemoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String channel = "BAIDU-SUPER-WECHAT-WISE";
    DemoActivity.payWithChannel(activity,channel);
  }
}
