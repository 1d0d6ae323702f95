// Stand-in for the maker's LBS pay SDK class com.baidu.android.lbspay.LBSPayInner (not served by any
// registry). No cashier is present: a polymer pay request answers "failed", so nothing is ever paid.
package com.baidu.android.lbspay;

import android.content.Context;

import java.util.Map;

public class LBSPayInner {
    private static final LBSPayInner INSTANCE = new LBSPayInner();

    public static LBSPayInner getInstance() {
        return INSTANCE;
    }

    public void doPolymerPay(Context context, LBSPayBack callback, Map<String, String> params,
            Map<String, ?> extras) {
        if (callback != null) {
            callback.onPayResult(BaiduLBSPay.PAY_FAILED, "支付未完成");
        }
    }
}
