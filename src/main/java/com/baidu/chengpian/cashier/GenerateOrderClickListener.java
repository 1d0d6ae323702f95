/*
 * Click handler for the generate-order button that asks the activity to request a new order, whose
 * reply fills the arguments field.
 */
package com.baidu.chengpian.cashier;

import android.view.View;

public class GenerateOrderClickListener implements  View.OnClickListener{
  public final DemoActivity activity;

  public GenerateOrderClickListener(DemoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    DemoActivity.onGenerateOrder(activity);
  }
}
