// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.newbindcard.NewBindCardEntry (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.newbindcard;

public class NewBindCardEntry {
    private static final NewBindCardEntry INSTANCE = new NewBindCardEntry();

    public static NewBindCardEntry getInstance() {
        return INSTANCE;
    }

    public void newBindCardCallback(String text0, String text1, boolean flag2) {
    }
}
