/*
 * Runnable that asks the system input method manager to show the soft keyboard for the search
 * view's inner edit text.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class ShowSoftInputDelayedRunnable implements Runnable {
    private final OnlineH5Activity owner;
    public ShowSoftInputDelayedRunnable(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) owner.getSearchView().h5SearchEditTextInside.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case no keyboard is requested. The flags
        // argument 0 asks for a plain show.
        if (imm != null) {
            imm.showSoftInput(owner.getSearchView().h5SearchEditTextInside, 0);
        }
    }
}
