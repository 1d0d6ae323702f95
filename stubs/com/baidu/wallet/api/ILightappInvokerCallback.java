// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.api.ILightappInvokerCallback (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.api;

public interface ILightappInvokerCallback {
    void onResult(int result, String data);

    default String getAcceptMessageFlag() {
        return null;
    }

    default ILightappInvokerCallback getH5Refresh() {
        return null;
    }
}
