/*
 * Starts a BaiduWallet payment with the orderInfo string from the pay info, and
 * BaifubaoPayCallback forwards the SDK's result.
 */
package com.baidu.poly.pay;

import android.app.Activity;

import com.baidu.poly.wallet.paychannel.ChannelPayCallback;
import com.baidu.poly.wallet.paychannel.ChannelPayInfo;
import com.baidu.wallet.api.BaiduWallet;

public class BaifubaoPayChannel {

    /**
     * 调起百度钱包支付
     */
    public void pay(Activity activity, ChannelPayInfo info, ChannelPayCallback callback) {
        if (info != null && info.payInfo != null) {
            // Only a throw from doPay itself is caught here, reported as code 3; later results
            // arrive through BaifubaoPayCallback.
            try {
                BaiduWallet.getInstance().doPay(activity, info.payInfo.optString("orderInfo"),
                        new BaifubaoPayCallback(this, callback));
            } catch (Throwable e) {
                if (callback != null) {
                    callback.onResult(3, e.getMessage());
                }
            }
        } else {
            // Missing info also reports code 3, and only when a callback was given.
            if (callback != null) {
                callback.onResult(3, "baifubao pay info error");
            }
        }
    }
}
