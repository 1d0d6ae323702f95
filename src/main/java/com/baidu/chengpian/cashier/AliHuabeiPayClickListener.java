/*
 * Click handler that starts a payment through the activity's pay flow with a fixed channel string,
 * which is used only when fast pay is checked.
 */
package com.baidu.chengpian.cashier;

import android.view.View;

public class AliHuabeiPayClickListener implements View.OnClickListener {
  public final DemoActivity activity;

  public AliHuabeiPayClickListener(DemoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String channel = "BAIDU-ALIPAY-WISE-HUABEI-PAY";
    DemoActivity.payWithChannel(activity,channel);
  }
}
