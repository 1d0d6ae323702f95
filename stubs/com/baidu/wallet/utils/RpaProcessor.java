// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.utils.RpaProcessor (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.utils;

public class RpaProcessor {
    private static final RpaProcessor INSTANCE = new RpaProcessor();

    public static RpaProcessor getInstance() {
        return INSTANCE;
    }

    public void writeHtmlToFile(Object value0, String text1, long value2, String text3) {
    }
}
