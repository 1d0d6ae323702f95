/*
 * Background job for a book without a document id: it registers the book's local path, opens the
 * book in the fragment's activity, then posts a ConvertRefreshRunnable so the row is redrawn on
 * the main thread.
 */
package com.baidu.chengpian.mydocument.find.fragment.upload;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import ReaderServices.MainThreadHandler;

import services.ServiceLocator;

public class ConvertRunnable implements Runnable {
    public final MyUploadFragment fragment;
    public final WenkuBookItem item;
    public final int position;

    public ConvertRunnable(MyUploadFragment fragment, WenkuBookItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        ServiceLocator.getInstance().getDocService().addLocalFile(item.mBook.mPath);
        ServiceLocator.getInstance().getDocService().openBook(fragment.getActivity(), item.mBook);
        MainThreadHandler.runOnMainThread(new ConvertRefreshRunnable(this));
    }
}
