// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.licai.LicaiBalancePayHelper (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.licai;

public class LicaiBalancePayHelper {
    private static final LicaiBalancePayHelper INSTANCE = new LicaiBalancePayHelper();

    public static LicaiBalancePayHelper getInstance() {
        return INSTANCE;
    }

    public boolean isLicaiBalancePay() {
        return false;
    }

    public Object getPayResponse() {
        return null;
    }

    public Object getCallbackData() {
        return null;
    }
}
