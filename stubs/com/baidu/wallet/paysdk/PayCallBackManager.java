// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.PayCallBackManager (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk;

public class PayCallBackManager {
    public static void callBackClientCancel(Object value0, String text1) {
    }

    public static void callBackLicaiBalance(android.content.Context context, int value1, Object value2, String text3, String text4) {
    }
}
