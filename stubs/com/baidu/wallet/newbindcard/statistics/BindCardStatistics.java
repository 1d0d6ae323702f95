// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.newbindcard.statistics.BindCardStatistics
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.newbindcard.statistics;

public class BindCardStatistics {
    public static Object getFirstExtraValue() {
        return null;
    }

    public static Object getSecondExtraValue() {
        return null;
    }

    public static Object getThirdExtraValue() {
        return null;
    }

    public static Object getFourthExtraValue() {
        return null;
    }

    public static void onEvent(String text0, String text1, String text2, String text3, Object value4, Object value5, Object value6, Object value7, String text8) {
    }
}
