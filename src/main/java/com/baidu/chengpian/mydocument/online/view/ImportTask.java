/*
 * Background step of the server-id path. It clears the cache for the book's local path, converts
 * the book, then posts ImportRefreshTask to redraw its row, reading the item and position from
 * ImportDataCallback.
 */
package com.baidu.chengpian.mydocument.online.view;

import ReaderServices.MainThreadHandler;

import services.ServiceLocator;

public class ImportTask implements Runnable {

    final ImportDataCallback parent;

    public ImportTask(ImportDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ServiceLocator.getInstance().getMainProvider().clearCache(parent.item.mBook.mPath);
        ServiceLocator.getInstance().getMainProvider().convertBook(parent.fragment.getActivity(), parent.item.mBook);
        MainThreadHandler.runOnMainThread(new ImportRefreshTask(this));
    }
}
