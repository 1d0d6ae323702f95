/*
 * A Runnable that makes the menu's side menu visible when it runs; sideMenu must be non-null by
 * then.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

public class ShowViewTask implements Runnable {
    public final BDReaderMenu menu;

    public ShowViewTask(BDReaderMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        this.menu.sideMenu.setVisibility(View.VISIBLE);
    }
}
