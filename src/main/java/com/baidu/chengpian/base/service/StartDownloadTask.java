/*
 * Main-thread step posted by DownloadTask once a download record exists. It passes the record id
 * and the task's book, source, cache source and reader type, plus the hidden and encrypted flags,
 * to the proxy's addDownloadTask. The file type is worked out from the book when the task runs.
 */
package com.baidu.chengpian.base.service;

/**
 * 开始下载任务.
 */
public class StartDownloadTask implements Runnable {
    public final DownloadTask task;
    public final long taskId;
    public final boolean supported;
    public final boolean encrypted;

    /**
     * Instantiates a new Start download task.
     *
     * @param task      任务
     * @param jobId     任务Id
     * @param supported 是否文库支持的文档
     * @param encrypted 是否加密
     */
    public StartDownloadTask(DownloadTask task, long jobId, boolean supported, boolean encrypted) {
        this.task = task;
        this.taskId = jobId;
        // supported is passed on as isHideBook.
        this.supported = supported;
        this.encrypted = encrypted;
    }

    @Override
    public void run() {
        DownloadTask shared = task;
        DownloadServiceProxy
                .addDownloadTaskFor(
                        shared.proxy,
                        taskId,
                        shared.book, shared.source,
                        shared.extra,
                        supported,
                        encrypted,
                        DownloadServiceProxy.fileTypeOf(shared.proxy, shared.book),
                        shared.readerType);
    }
}
