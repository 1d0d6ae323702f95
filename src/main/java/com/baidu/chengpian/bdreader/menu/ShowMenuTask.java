/*
 * Posted by the header's constructor; when it runs, 10 ms after posting, it makes the header
 * visible.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

public class ShowMenuTask implements Runnable {

    private final BDReaderHeaderMenu headerMenu;


    public ShowMenuTask(BDReaderHeaderMenu readerFooterMenu) {
        this.headerMenu = readerFooterMenu;
    }

    @Override
    public void run() {
        headerMenu.setVisibility(View.VISIBLE);
    }
}
