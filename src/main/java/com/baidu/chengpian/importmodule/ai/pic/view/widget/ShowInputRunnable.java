/*
 * Posted by the rename panel's showInputMethod; it focuses the name field and asks the input
 * method service to show the keyboard for it.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class ShowInputRunnable implements Runnable {

    private final AiMsgRenameInputMenu menu;

    public ShowInputRunnable(AiMsgRenameInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        AiMsgRenameInputMenu.getNameEdit(menu).setFocusable(true);
        // Focus comes first because the input method shows the keyboard for the focused field.
        AiMsgRenameInputMenu.getNameEdit(menu).requestFocus();
        InputMethodManager imm = (InputMethodManager) menu.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(AiMsgRenameInputMenu.getNameEdit(menu), 0);
        }
    }

}
