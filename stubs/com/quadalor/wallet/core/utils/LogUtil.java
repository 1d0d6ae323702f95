// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.core.utils.LogUtil (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.core.utils;

public class LogUtil {
    public static void e(String text0, String text1, Exception exception2) {
    }

    public static void errord(String text0) {
    }
}
