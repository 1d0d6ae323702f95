package com.baidu.chengpian.base.net.download;

/**
 * One file download of a request action, as its listener sees it: the request, where the file
 * goes, and how far it got.
 */
public class DownloadTask {
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_FINISHED = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_CANCELLED = 5;

    public final long id;
    public final RequestActionBase requestAction;
    /** The downloaded file once it is complete, the target until then. */
    public String filePath;
    public int totalSize;
    public int status = STATUS_WAITING;

    public DownloadTask(long id, RequestActionBase requestAction, String filePath, int totalSize) {
        this.id = id;
        this.requestAction = requestAction;
        this.filePath = filePath;
        this.totalSize = totalSize;
    }

    public RequestActionBase getRequestAction() {
        return requestAction;
    }
}
