/*
 * Adapts the wallet SDK's PayCallBack to ChannelPayCallback, passing the SDK's result code through
 * unchanged.
 */
package com.baidu.poly.pay;

import com.baidu.android.pay.PayCallBack;
import com.baidu.poly.wallet.paychannel.ChannelPayCallback;

/**
 * 百度钱包回调
 */
public class BaifubaoPayCallback implements PayCallBack {

    private final BaifubaoPayChannel channel;
    private final ChannelPayCallback callback;

    public BaifubaoPayCallback(BaifubaoPayChannel channel, ChannelPayCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void onPayResult(int resultCode, String resultDesc) {
        if (callback != null) {
            // Only the description changes, prefixed with "baifubao pay "; with a null callback
            // the result is dropped.
            callback.onResult(resultCode, "baifubao pay " + resultDesc);
        }
    }

    @Override
    public boolean isHideLoadingDialog() {
        return false;
    }
}
