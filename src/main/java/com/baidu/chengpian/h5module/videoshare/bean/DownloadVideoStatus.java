/*
 * Carries the outcome of one video download for a docId: a status code from the constants below,
 * an error message and, on success, the path of the downloaded file.
 */
package com.baidu.chengpian.h5module.videoshare.bean;

import java.io.Serializable;

/**
 * 视频下载结果
 */
public class DownloadVideoStatus implements Serializable {

    public static final int STATUS_SUCCESS = 0;

    public static final int STATUS_FAIL_REJECT = 1;

    public static final int STATUS_FAIL_OTHER = 2;

    public String docId; // 需要下载的视频文件的docid
    public int status; // 状态，0为成功
    public String errorMsg; // 错误信息
    public String uriPath; // 下载文件的路径

    public DownloadVideoStatus(String docId, int status, String errorMsg, String uriPath) {
        this.docId = docId;
        this.status = status;
        this.errorMsg = errorMsg;
        this.uriPath = uriPath;
    }

    /**
     * uriPath stays null with this constructor, so failure results can be built without a file
     * path.
     */
    public DownloadVideoStatus(String docId, int status, String errorMsg) {
        this.docId = docId;
        this.status = status;
        this.errorMsg = errorMsg;
    }
}
