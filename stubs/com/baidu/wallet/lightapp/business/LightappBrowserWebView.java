// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.business.LightappBrowserWebView
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.business;

import android.content.Context;
import android.util.AttributeSet;
import com.baidu.wallet.lightapp.base.LightappWebView;

public class LightappBrowserWebView extends LightappWebView {
    public LightappBrowserWebView(Context context) {
        super(context);
    }

    public LightappBrowserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
