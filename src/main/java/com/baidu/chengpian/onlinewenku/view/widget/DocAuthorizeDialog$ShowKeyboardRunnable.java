/*
 * Gives the phone field focus and asks the input method to show the soft keyboard for it. The
 * dialog posts this runnable on the field 300 ms after setting up its views.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 主动显示输入键盘
 */
public class DocAuthorizeDialog$ShowKeyboardRunnable implements Runnable {

    public final DocAuthorizeDialog dialog;

    public DocAuthorizeDialog$ShowKeyboardRunnable(DocAuthorizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // 设置 可获得焦点
        DocAuthorizeDialog.getPhoneEdit(dialog).setFocusable(true);
        // Focusability in touch mode lets requestFocus take focus on a touch device.
        DocAuthorizeDialog.getPhoneEdit(dialog).setFocusableInTouchMode(true);
        // 请求焦点
        DocAuthorizeDialog.getPhoneEdit(dialog).requestFocus();
        InputMethodManager inputManager = (InputMethodManager) DocAuthorizeDialog.getContext(dialog).getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示输入键盘
        inputManager.showSoftInput(DocAuthorizeDialog.getPhoneEdit(dialog), 0);
    }
}
