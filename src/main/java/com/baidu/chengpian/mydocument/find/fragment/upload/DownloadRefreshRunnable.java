/*
 * Main-thread step queued by ImportRunnable; it goes through the originating BookImportCallback to
 * learn which fragment and row position to redraw.
 */
package com.baidu.chengpian.mydocument.find.fragment.upload;

public class DownloadRefreshRunnable implements Runnable {
    public final ImportRunnable importRunnable;

    public DownloadRefreshRunnable(ImportRunnable importRunnable) {
        this.importRunnable = importRunnable;
    }

    @Override
    public void run() {
        BookImportCallback callback = importRunnable.callback;
        callback.fragment.notifyItemChanged(callback.position);
    }
}
