// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.widget.SDKJumpManager (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget;

import android.content.Context;

public class SDKJumpManager {
    private static final SDKJumpManager INSTANCE = new SDKJumpManager();

    public static SDKJumpManager getInstance() {
        return INSTANCE;
    }

    public void doSDKJump(Context context0, String text1, String text2, String text3, boolean flag4, Object value5) {
    }
}
