// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.lightapp.base.LightappWebView (not served by
// any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.lightapp.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LightappWebView extends WebView {
    public LightappWebView(Context context) {
        super(context);
    }

    public LightappWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMyScrollChangeListener(OnMyScrollChangeListener listener) {
    }

    public interface OnMyScrollChangeListener {
        void onScrollChanged(int t);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int sy);
    }
}
