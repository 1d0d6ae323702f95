/*
 * Hides only the progress menu's hint text, not the menu, when the two-second timer from
 * autoHideMenu runs out.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

public class HideMenuRunnable implements Runnable {

    private final BDReaderProgressMenu progressMenu;

    public HideMenuRunnable(BDReaderProgressMenu progressMenu) {
        this.progressMenu = progressMenu;
    }

    @Override
    public void run() {
        if (BDReaderProgressMenu.getHintView(progressMenu) != null) {
            BDReaderProgressMenu.getHintView(progressMenu).setVisibility(View.GONE);
        }
    }

}
