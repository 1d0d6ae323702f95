/*
 * Runnable that fills the dialog's price and countdown views once the background image has loaded.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

public class RefreshTimeTask implements Runnable {

    public final BgLoadCallback callback;

    public RefreshTimeTask(BgLoadCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.dialog.updateTimeText();
    }

}
