package com.baidu.chengpian.base.net.download;

import java.io.Serializable;

/**
 * One document download as it is stored: which document, where it went, and how far it got.
 */
public class DownloadRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int STATUS_WAITING = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_FINISHED = 3;
    public static final int STATUS_FAILED = 4;

    public long id;
    public String docId;
    public String docTitle;
    public String docExt;
    /** The folder that holds the content and its doc.info. */
    public String localPath;
    public int totalSize;
    public int status = STATUS_WAITING;
    public boolean hidden;
    public boolean encrypted;
    public int importType;
}
