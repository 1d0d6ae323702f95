/*
 * Reloads the activity's font list from local storage on the UI thread when the handler receives
 * event type 32.
 */
package com.baidu.chengpian.font.ui;

public class ReloadLocalFontsOnSearchRunnable implements Runnable {
    public final FontEventHandler handler;

    public ReloadLocalFontsOnSearchRunnable(FontEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.owner.loadDataFromLocal();
    }
}
