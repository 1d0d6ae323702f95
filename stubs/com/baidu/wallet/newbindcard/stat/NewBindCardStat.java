// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.newbindcard.stat.NewBindCardStat (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.newbindcard.stat;

import java.util.Map;

public class NewBindCardStat {
    public static String getStatTag() {
        return null;
    }

    public static Object getStatExtra() {
        return null;
    }

    public static void onEventWithValues(String text0, Map<String,Object> map1, String text2, String text3, String text4) {
    }

    public static void onEvent(String text0, String text1, String text2, String text3, String text4, Object value5) {
    }
}
