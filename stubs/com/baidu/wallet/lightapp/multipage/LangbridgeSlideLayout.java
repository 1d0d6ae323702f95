// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.multipage.LangbridgeSlideLayout
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.multipage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LangbridgeSlideLayout extends FrameLayout {
    public LangbridgeSlideLayout(Context context) {
        super(context);
    }

    public LangbridgeSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportPullDown(boolean flag0) {
    }
}
