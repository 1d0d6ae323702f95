// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.utils.StringUtil (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.utils;

public class StringUtil {
    public static float getStringWidth(Object value0, Object value1) {
        return 0f;
    }
}
