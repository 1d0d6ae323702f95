/*
 * Reloads the activity's font list from local storage on the UI thread when the handler receives
 * event type 26.
 */
package com.baidu.chengpian.font.ui;

public class ReloadLocalFontsOnUpdateRunnable implements Runnable {
    public final FontEventHandler handler;

    public ReloadLocalFontsOnUpdateRunnable(FontEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.owner.loadDataFromLocal();
    }
}
