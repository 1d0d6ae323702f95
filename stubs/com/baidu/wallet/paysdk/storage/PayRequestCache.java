// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.storage.PayRequestCache (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.storage;

public class PayRequestCache {
    private static final PayRequestCache INSTANCE = new PayRequestCache();

    public static PayRequestCache getInstance() {
        return INSTANCE;
    }

    public Object getBeanRequestFromCache(String text0) {
        return null;
    }

    public boolean isPaying() {
        return false;
    }

    public enum BindCategory {
        Other
    }
}
