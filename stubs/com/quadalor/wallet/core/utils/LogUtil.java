// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.core.utils.LogUtil (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.core.utils;

public class LogUtil {
    public static void e(String tag, String message, Exception exception) {
    }

    public static void errord(String message) {
    }
}
