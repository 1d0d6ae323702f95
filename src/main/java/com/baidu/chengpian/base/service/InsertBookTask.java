/*
 * Background runnable queued by downloadBookWithFlow. It adds the book to the app's book store
 * only when getBookCount with empty filters reports none, so an existing entry is left untouched.
 */
package com.baidu.chengpian.base.service;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import account.AccountManager;

/**
 * 插入书的任务.
 */
public class InsertBookTask implements Runnable {
    public final DownloadServiceProxy proxy;
    public final WenkuBook book;

    /**
     * Instantiates a new Insert book task.
     *
     * @param proxy 代理服务
     * @param book  书对象
     */
    public InsertBookTask(DownloadServiceProxy proxy, WenkuBook book) {
        this.proxy = proxy;
        this.book = book;
    }

    @Override
    public void run() {
        if (AccountManager.getInstance().getAppService().getBookCount(book.mWkId, "", "") <= 0) {
            AccountManager.getInstance().getAppService().insertBook(book);
        }
    }
}
