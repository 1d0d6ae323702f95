// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.utils.BdWalletUtils (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.utils;

public class BdWalletUtils {
    public static String getKefuPhoneNum(Object value0) {
        return null;
    }
}
