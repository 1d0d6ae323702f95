// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.utils.BdWalletUtils (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.utils;

import android.app.Activity;

public class BdWalletUtils {
    public static void addFlagsSecure(Activity activity) {
    }

    public static void clearFlagsSecure(Activity activity) {
    }

    public static String getKefuPhoneNum(android.content.Context context) {
        return "";
    }
}
