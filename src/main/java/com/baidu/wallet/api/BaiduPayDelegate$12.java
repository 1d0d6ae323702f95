/*
 * Adapts a pay result into the string a precashier callback expects. Codes 0, 1 and 4 give a
 * success result whose "data" entry holds the Base64 of the message bytes. Any other code gives a
 * fail result built from the code and message.
 */
package com.baidu.wallet.api;

import com.baidu.android.pay.PayCallBack;
import com.quadalor.apollon.utils.Base64Utils;

import java.util.HashMap;
import java.util.Map;

public class BaiduPayDelegate$12 implements PayCallBack {
    public final BaiduPayDelegate delegate;
    public final IPrecashierCallback callback;

    public BaiduPayDelegate$12(BaiduPayDelegate baiduPayDelegate, IPrecashierCallback iPrecashierCallback) {
        this.delegate = baiduPayDelegate;
        this.callback = iPrecashierCallback;
    }

    @Override
    public void onPayResult(int i, String str) {
        String result;
        Map hashMap;
        if (i == 0 || i == 1 || i == 4) {
            hashMap = new HashMap();
            // The message must be non-null on these codes, and getBytes uses the platform default
            // charset.
            hashMap.put("data", Base64Utils.encodeToString(str.getBytes()));
            result = this.delegate.assembleResult(hashMap, true);
        } else {
            result = String.valueOf(i);
            // For example, code 2 with message "x" becomes assembleFailResult with "2" and "x".
            result = BaiduPayDelegate.assembleFailResult(this.delegate, result, str);
        }
        this.callback.onResult(result);
    }

    @Override
    public boolean isHideLoadingDialog() {
        return false;
    }
}
