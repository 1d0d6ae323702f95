/*
 * Runnable that opens the keyboard through the owner's search view, so the call can be posted to
 * run later instead of inline.
 */
package com.baidu.chengpian.h5module.view.activity;

public class ShowInputMethodRunnable implements Runnable {
    private final OnlineH5Activity owner;

    public ShowInputMethodRunnable(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getSearchView().showInputMethod();
    }
}
