/*
 * Describes the result of resolving a video address for a docId, with a status code from the
 * constants below and, when it succeeded, the video URL; each constructor sets more of the fields,
 * leaving the rest at null or zero.
 */
package com.baidu.chengpian.h5module.videoshare.bean;

import java.io.Serializable;

/**
 * 解析视频地址状态
 */
public class GetVideoStatus implements Serializable {

    public static final int STATUS_SUCCESS = 0;

    public static final int STATUS_FAIL_REJECT = 1;

    /**
     * 超时
     */
    public static final int STATUS_FAIL_TIMEOUT = 2;

    /**
     * 请求过于频繁
     */
    public static final int STATUS_FAIL_FREQUENCY = 3;

    /**
     * 未登录
     */
    public static final int STATUS_FAIL_NOT_LOGIN = 4;

    public static final int STATUS_FAIL_OTHER = 5;

    public String docId;
    public int status; // 状态，0为成功
    public String videoUrl; // 视频Url
    /**
     * Set only through the four-argument constructor; the other constructors leave it at 0.
     */
    public int mReCount;

    public GetVideoStatus(String docId, int status) {
        this.docId = docId;
        this.status = status;
    }

    public GetVideoStatus(String docId, int status, String videoUrl) {
        this.docId = docId;
        this.status = status;
        this.videoUrl = videoUrl;
    }

    public GetVideoStatus(String docId, int status, String videoUrl, int reCount) {
        this.docId = docId;
        this.status = status;
        this.videoUrl = videoUrl;
        this.mReCount = reCount;
    }
}
