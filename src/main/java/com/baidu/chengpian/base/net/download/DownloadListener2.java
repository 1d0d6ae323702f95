package com.baidu.chengpian.base.net.download;

/**
 * Follows one {@link DownloadTask}: before it starts (with its target path and former status),
 * while it runs, and how it ended.
 */
public interface DownloadListener2 {

    void onDownloadPrev(DownloadTask task, String path, int oldStatus);

    void onDownloading(DownloadTask task);

    void onDownloadCompleted(DownloadTask task);

    void onDownloadFailed(DownloadTask task, Throwable error);

    void onDownloadCancelled(DownloadTask task);
}
