/*
 * Wraps one book as a Runnable so the service's handler can start its transfer download later,
 * with the service's current token and the service as listener.
 */
package com.baidu.chengpian.base.net.pcimport;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

class BookDownloadTask implements Runnable {

    private final HeartBeatService service;
    private final WenkuBook book;

    public BookDownloadTask(HeartBeatService service, WenkuBook book) {
        this.service = service;
        this.book = book;
    }

    @Override
    public void run() {
        service.downloadTransferBook(book, service.token, false, service);
    }
}
