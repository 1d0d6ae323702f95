/*
 * Posted by the header's constructor with a 10 ms delay, this task shows the header by calling
 * setVisibility(VISIBLE) on it.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

public class ShowHeaderTask implements Runnable {

    private final BDReaderHeaderMenuSf menu;

    public ShowHeaderTask(BDReaderHeaderMenuSf menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.setVisibility(View.VISIBLE);
    }

}
