// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.storage.PayDataCache (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.storage;

public class PayDataCache {
    private static final PayDataCache INSTANCE = new PayDataCache();

    public static PayDataCache getInstance() {
        return INSTANCE;
    }
}
