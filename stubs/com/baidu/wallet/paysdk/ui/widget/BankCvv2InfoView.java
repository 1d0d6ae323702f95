// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.ui.widget.BankCvv2InfoView (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class BankCvv2InfoView extends LinearLayout {
    public BankCvv2InfoView(Context context) {
        super(context);
    }

    public EditText getCvv2InputView() {
        return null;
    }

    public EditText getDateInputView() {
        return null;
    }
}
