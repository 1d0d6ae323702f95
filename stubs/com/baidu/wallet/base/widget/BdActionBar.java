// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.widget.BdActionBar (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BdActionBar extends RelativeLayout {
    public BdActionBar(Context context) {
        super(context);
    }

    public BdActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showTitleFloatView(boolean flag0, boolean flag1, String text2) {
    }
}
