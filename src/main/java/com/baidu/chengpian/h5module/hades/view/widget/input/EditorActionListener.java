/*
 * Sends the text when the keyboard's search, done or send action fires, applying the same length
 * checks as the confirm button.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

class EditorActionListener implements TextView.OnEditorActionListener {
    private final H5InputTextDialog dialog;

    EditorActionListener(H5InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == KeyEvent.KEYCODE_ENTER) {
            // The over-limit check comes first and consumes the event, so the dialog stays open
            // and the action goes no further.
            if (dialog.getInputEditText().getText().length() > dialog.getMaxLength()) {
                ToastUtils2.showToast(TextUtils.isEmpty(dialog.getMaxErrorTips())
                        ? "超过最大字数限制" : dialog.getMaxErrorTips());
                return true;
            }
            // This path hides the keyboard without first calling showSoftInput. Empty text shows
            // the enter-text toast, and the event is still consumed by the return below.
            if (dialog.getInputEditText().getText().length() > 0) {
                dialog.getInputMethodManager().hideSoftInputFromWindow(dialog.getInputEditText().getWindowToken(), 0);
                if (dialog.getTextSendListener() != null) {
                    dialog.getTextSendListener().onSend(dialog.getInputEditText().getText().toString().trim());
                }
                dialog.dismiss();
            } else {
                ToastUtils2.showToast("请输入文字");
            }
            return true;
        }
        return false;
    }
}
