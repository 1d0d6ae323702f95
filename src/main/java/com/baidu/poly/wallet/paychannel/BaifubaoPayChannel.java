/*
 * Passes the order string to BaiduWallet's doPay and forwards the wallet's outcome to a
 * ChannelPayCallback, prefixing the message with "baifubao pay ". A null callback is tolerated on
 * every path.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;

import com.baidu.android.pay.PayCallBack;
import com.baidu.wallet.api.BaiduWallet;

/**
 * 百付宝支付包装
 * 
 * 
 */
public class BaifubaoPayChannel {

    public static final String KEY_ORDER_INFO = "orderInfo";

    public void pay(final Activity activity, final ChannelPayInfo orderInfo, final ChannelPayCallback callback) {

        // Missing order info returns code 3 without ever calling the wallet.
        if (orderInfo == null || orderInfo.payInfo == null) {
            if (callback != null) {
                callback.onResult(3, "baifubao pay info error");
            }
            return;
        }
        try {
            BaiduWallet.getInstance().doPay(activity, orderInfo.payInfo.optString(KEY_ORDER_INFO), new PayCallBack() {

                @Override
                public boolean isHideLoadingDialog() {
                    return false;
                }

                @Override
                public void onPayResult(int resultCode, String resultInfo) {
                    if (callback != null) {
                        // The wallet's resultCode is passed through unchanged, so its values are
                        // the SDK's own rather than a mapping built here.
                        callback.onResult(resultCode, "baifubao pay " + resultInfo);
                    }
                }
            });
        } catch (Throwable e) {
            if (null != callback) {
                // Exceptions thrown synchronously by doPay are reported as code 3 with the
                // exception's message.
                callback.onResult(3, e.getMessage());
            }
        }

    }

}
