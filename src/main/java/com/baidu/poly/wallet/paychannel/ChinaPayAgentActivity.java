package com.baidu.poly.wallet.paychannel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Hosts a UnionPay payment for the order number passed under "orderInfo" and reports its outcome
 * to the callback set by startPay. No UnionPay payment control ships with this app, so every order
 * ends unpaid: code 3 with a message saying why, the code the other channels use for a failure.
 */
public class ChinaPayAgentActivity extends Activity {

    private static ChannelPayCallback callback;

    public static void setCallback(ChannelPayCallback payCallback) {
        callback = payCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderNo = getIntent() != null ? getIntent().getStringExtra("orderInfo") : null;
        if (TextUtils.isEmpty(orderNo)) {
            report(3, "union_pay_info_null_error");
        } else {
            report(3, "union pay unavailable");
        }
        finish();
    }

    private static void report(int code, String message) {
        ChannelPayCallback payCallback = callback;
        callback = null;
        if (payCallback != null) {
            payCallback.onResult(code, message);
        }
    }
}
