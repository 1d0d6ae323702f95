/*
 * Background job run after a successful conversion. It uses the item and fragment held by its
 * BookImportCallback to register the local file path and open the book, then posts a
 * DownloadRefreshRunnable to redraw that row on the main thread.
 */
package com.baidu.chengpian.mydocument.find.fragment.upload;

import ReaderServices.MainThreadHandler;

import services.ServiceLocator;

public class ImportRunnable implements Runnable {
    public final BookImportCallback callback;

    public ImportRunnable(BookImportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ServiceLocator.getInstance().getDocService().addLocalFile(callback.item.mBook.mPath);
        ServiceLocator.getInstance().getDocService().openBook(callback.fragment.getActivity(), callback.item.mBook);
        DownloadRefreshRunnable downloadRefreshRunnable = new DownloadRefreshRunnable(this);
        MainThreadHandler.runOnMainThread(downloadRefreshRunnable);
    }
}
