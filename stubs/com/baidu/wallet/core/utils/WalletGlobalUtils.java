// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.core.utils.WalletGlobalUtils (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.core.utils;

import android.app.Activity;

public class WalletGlobalUtils {
    public static void DismissLoadingDialog() {
    }

    public static void showLoadingDialog(Activity activity0) {
    }
}
