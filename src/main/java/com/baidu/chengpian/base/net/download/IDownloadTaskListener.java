/*
 * Callbacks for a BaseDownloadTask's lifecycle: prepare, start, completion, cancellation, and
 * error with its cause.
 */
package com.baidu.chengpian.base.net.download;

public interface IDownloadTaskListener {

    void onError(BaseDownloadTask task, Throwable throwable);

    void onComplete(BaseDownloadTask task);

    void onPrepare(BaseDownloadTask task);

    void onStart(BaseDownloadTask task);

    void onCancel(BaseDownloadTask task);

}
