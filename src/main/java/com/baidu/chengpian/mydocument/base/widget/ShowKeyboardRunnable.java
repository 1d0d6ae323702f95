/*
 * Asks the input method service to show the soft keyboard for a CustomEditDialog's edit box; the
 * dialog posts it 100 ms after onCreate, once the box has requested focus.
 */
package com.baidu.chengpian.mydocument.base.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.baidu.magirain.method.MagiRain;

/**
 * 当Dialog Show的时候，延时一段时间后再显示键盘
 */

public class ShowKeyboardRunnable implements Runnable {
    private final CustomEditDialog dialog;

    public ShowKeyboardRunnable(CustomEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/widget/CustomEditDialog$1", "run", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The service comes from the edit view's context, so editView must already be set, which
        // holds once the dialog's onCreate has run.
        InputMethodManager inputManager =
                (InputMethodManager) CustomEditDialog.getEditView(this.dialog)
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(CustomEditDialog.getEditView(this.dialog), 0);
    }
}
