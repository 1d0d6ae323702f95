/*
 * Background step of a book download. It clears any earlier copy of the book, its download records
 * and the reader directory that matches readerType, then creates a fresh download record. It
 * passes the record's id back to the main thread through StartDownloadTask, or posts FailureToast
 * if creating the record throws.
 */
package com.baidu.chengpian.base.service;

import storage.DownloadStorage;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import ReaderServices.MainThreadHandler;

import account.AccountManager;

/**
 * 下载任务.
 */
public class DownloadTask implements Runnable {
    public final DownloadServiceProxy proxy;
    public final WenkuBook book;
    public final int readerType;
    public final String source;
    /**
     * Holds the cache source given to downloadBookWithFlow and is forwarded as cacheSource.
     */
    public final int extra;

    /**
     * Instantiates a new Download task.
     *
     * @param proxy  代理
     * @param book   书
     * @param type   流的类型
     * @param source 拉书来源
     * @param extra  附加信息
     */
    public DownloadTask(DownloadServiceProxy proxy, WenkuBook book, int type, String source, int extra) {
        this.proxy = proxy;
        this.book = book;
        this.readerType = type;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Only a book already in the store is deleted; the third argument is true when its cache
        // source is 0.
        if (AccountManager.getInstance().getAppService().getBookCount(book.mWkId, "", "") > 0) {
            AccountManager.getInstance().getAppService().deleteBook(
                    book.mWkId,
                    book.mCopyDocId,
                    book.mCacheSource == 0,
                    book.mCacheSource);
        }
        DownloadStorage.getInstance().deleteRecords(book.mWkId);
        // Reader types 0, 1 and 2 each map to their own directory; any other value leaves the
        // files untouched.
        if (readerType == 0) {
            FileUtil.deleteFile(
                    ReaderSettings.getReaderDir(book.mWkId, "bdef"));
        } else if (readerType == 1) {
            FileUtil.deleteFile(
                    ReaderSettings.getReaderDir(book.mWkId, "xreader"));
        } else if (readerType == 2) {
            FileUtil.deleteFile(
                    ReaderSettings.getReaderDir(book.mWkId, "rtcs"));
        }
        try {
            boolean isHideBook = false;
            // A book with no extension or a supported one is marked hidden, and this value reaches
            // addDownloadTask as isHideBook.
            if (TextUtils.isEmpty(book.mExtName)
                    || FileIconUtils.isSupportedType(book.mExtName)) {
                isHideBook = true;
            }
            boolean encrypted = false;
            if (book.mGoodsType == 2) {
                encrypted = true;
            }
            // The returned id is the job id, later used as the request's download index.
            long jobId = DownloadStorage.getInstance().addRecord(
                    book,
                    isHideBook,
                    0,
                    encrypted
            );

            // Queuing the request continues on the main thread, where StartDownloadTask calls
            // addDownloadTask.
            MainThreadHandler.runOnMainThread(new StartDownloadTask(this, jobId, isHideBook, encrypted));
        } catch (Exception e) {
            e.printStackTrace();
            MainThreadHandler.runOnMainThread(new FailureToast(this));
        }
    }
}
