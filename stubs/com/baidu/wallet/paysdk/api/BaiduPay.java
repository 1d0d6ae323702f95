// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.api.BaiduPay (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.api;

public class BaiduPay {
    private static final BaiduPay INSTANCE = new BaiduPay();

    public static BaiduPay getInstance() {
        return INSTANCE;
    }
}
