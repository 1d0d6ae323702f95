// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.widget.SafeKeyBoardEditText
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.base.widget;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SafeKeyBoardEditText extends EditText {
    public SafeKeyBoardEditText(Context context) {
        super(context);
    }

    public SafeKeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initSafeKeyBoardParams(View rootView, SafeScrollView scrollView, View nextView, boolean flag) {
    }

    public String getRealText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
