// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.core.utils.LogUtil (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.core.utils;

public class LogUtil {
    public static void e(String text0, String text1, Exception exception2) {
    }
}
