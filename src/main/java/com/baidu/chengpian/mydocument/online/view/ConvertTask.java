/*
 * Background job for books without a server id. It clears the cached file for the book's local
 * path, converts the book through the main provider, then posts ConvertRefreshTask to the main
 * thread to redraw the row. The position is captured when the task is created, so it refers to the
 * list as it was then.
 */
package com.baidu.chengpian.mydocument.online.view;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import ReaderServices.MainThreadHandler;

import services.ServiceLocator;

public class ConvertTask implements Runnable {

    final CommonDocFragment fragment;
    final WenkuBookItem item;
    final int position;

    public ConvertTask(CommonDocFragment fragment, WenkuBookItem item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        ServiceLocator.getInstance().getMainProvider().clearCache(item.mBook.mPath);
        ServiceLocator.getInstance().getMainProvider().convertBook(fragment.getActivity(), item.mBook);
        MainThreadHandler.runOnMainThread(new ConvertRefreshTask(this));
    }
}
