// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.api.WalletLoginHelper (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.api;

public class WalletLoginHelper {
    private static final WalletLoginHelper INSTANCE = new WalletLoginHelper();

    public static WalletLoginHelper getInstance() {
        return INSTANCE;
    }

    public void onlyLogin(Object value0) {
    }
}
