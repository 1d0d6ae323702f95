/*
 * Runs on the UI thread after a successful update check and reloads the font list from local
 * storage.
 */
package com.baidu.chengpian.font.ui;

public class LocalLoadCallbackRunnable implements Runnable {
    public final LocalLoadCallback callback;

    public LocalLoadCallbackRunnable(LocalLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.loadDataFromLocal();
    }
}
