// Stand-in for the maker's wallet pay SDK entry com.baidu.wallet.api.BaiduWallet (not served by any
// registry): no wallet is present, so every pay request is answered at once as not paid (result 2,
// cancelled).
package com.baidu.wallet.api;

import android.app.Activity;
import com.baidu.android.pay.PayCallBack;

public class BaiduWallet {
    private static final BaiduWallet INSTANCE = new BaiduWallet();
    public static final int PAY_CANCEL = 2;

    public static BaiduWallet getInstance() {
        return INSTANCE;
    }

    public void doPay(Activity activity, String orderInfo, PayCallBack callback) {
        if (callback != null) {
            callback.onPayResult(PAY_CANCEL, "支付未完成");
        }
    }
}
