// Stand-in for the maker's LBS pay SDK entry com.baidu.android.lbspay.BaiduLBSPay (not served by any
// registry). No cashier is present: a pay request answers "failed", so nothing is ever paid.
package com.baidu.android.lbspay;

import android.content.Context;

import java.util.Map;

public class BaiduLBSPay {
    public static final int PAY_FAILED = 3;

    private static final BaiduLBSPay INSTANCE = new BaiduLBSPay();

    public static BaiduLBSPay getInstance() {
        return INSTANCE;
    }

    public String getReqData(Context context) {
        return "{}";
    }

    public void doCallFrontCashierPay(Context context, String bduss, LBSPayBack callback,
            Map<String, String> params, String reqData) {
        if (callback != null) {
            callback.onPayResult(PAY_FAILED, "支付未完成");
        }
    }
}
