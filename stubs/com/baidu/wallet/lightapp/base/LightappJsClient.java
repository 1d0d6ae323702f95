// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.LightappJsClient (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base;

public class LightappJsClient {
    public void onContactsSelectedLocal(int result, String[] contacts, String message) {
    }

    public static class LightappInvokerCallbackImpl {
        public void addStatics(String provider) {
        }
    }
}
