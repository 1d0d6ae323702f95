// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.base.widget.NetImageView
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetImageView extends ImageView {
    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
