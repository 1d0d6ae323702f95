// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.widget.SafeScrollView (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SafeScrollView extends ScrollView {
    public SafeScrollView(Context context) {
        super(context);
    }

    public SafeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dismissKeyBoard(SafeKeyBoardEditText editText) {
    }

    public interface onKeyBoardStatusChangeListener {
        void onKeyBoardStatusChange(boolean shown, int height);
    }
}
