/*
 * Lets the keyboard's send action submit the field through submitInput.
 */
package com.baidu.datalib.docedit.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// 输入法发送键提交输入
class EditorActionListener implements TextView.OnEditorActionListener {
    private final DocEditInputBottomLayout inputLayout;

    EditorActionListener(DocEditInputBottomLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            inputLayout.submitInput();
        }
        // Returning false leaves the action unconsumed, so TextView's default handling still runs.
        return false;
    }
}
