/*
 * Validates the text when the confirm button is tapped. Empty or over-limit text only shows a
 * toast and keeps the dialog open. Valid text closes the keyboard, goes trimmed to onSend, and the
 * dialog is dismissed.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

class ConfirmClickListener implements View.OnClickListener {
    private final H5InputTextDialog dialog;

    ConfirmClickListener(H5InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.getInputEditText() != null && dialog.getInputEditText().getText() != null) {
            if (dialog.getInputEditText().getText().length() == 0) {
                ToastUtils2.showToast("请输入文字");
                return;
            }
            // Counts raw characters, including surrounding spaces, so with the default limit of
            // 300 a 301-character text is refused. A null or empty custom tip falls back to the
            // built-in message.
            if (dialog.getInputEditText().getText().length() > dialog.getMaxLength()) {
                ToastUtils2.showToast(TextUtils.isEmpty(dialog.getMaxErrorTips())
                        ? "超过最大字数限制" : dialog.getMaxErrorTips());
                return;
            }
            dialog.getInputMethodManager().showSoftInput(dialog.getInputEditText(), 2);
            dialog.getInputMethodManager().hideSoftInputFromWindow(dialog.getInputEditText().getWindowToken(), 0);
            if (dialog.getTextSendListener() != null) {
                dialog.getTextSendListener().onSend(dialog.getInputEditText().getText().toString().trim());
            }
            dialog.dismiss();
        }
    }
}
