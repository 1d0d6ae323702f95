/*
 * Click handler that calls PayRouter.route() and then starts a payment through the activity's pay
 * flow with a fixed channel string.
 */
package com.baidu.chengpian.cashier;

import android.view.View;

import router.PayRouter;

public class SylaraPayClickListener implements View.OnClickListener {
    public final DemoActivity activity;

    public SylaraPayClickListener(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayRouter.route();
        String channel = "BAIDU-BAIFUBAO-WISE";
        DemoActivity.payWithChannel(activity,channel);
    }
}
