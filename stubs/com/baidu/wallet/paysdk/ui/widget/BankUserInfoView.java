// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.ui.widget.BankUserInfoView (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BankUserInfoView extends LinearLayout {
    public BankUserInfoView(Context context) {
        super(context);
    }

    public BankUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getIdEditText() {
        return null;
    }
}
