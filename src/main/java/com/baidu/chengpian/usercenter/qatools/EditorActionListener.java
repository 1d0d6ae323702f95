/*
 * Applies the edit field's trimmed text to the layout's applied-address label when the keyboard's
 * Done action fires, reading the field through the layout rather than through v.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EditorActionListener implements TextView.OnEditorActionListener {

    private final QaEnvItemLayout layout;

    public EditorActionListener(QaEnvItemLayout layout) {
        this.layout = layout;

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String applayEnv = QaEnvItemLayout.getApplyEnvEt(layout).getText().toString().trim();
            QaEnvItemLayout.getApplyEnvTv(layout).setText(applayEnv);
            // True consumes Done; any other action returns false so the system handles it.
            return true;
        }
        return false;
    }
}
