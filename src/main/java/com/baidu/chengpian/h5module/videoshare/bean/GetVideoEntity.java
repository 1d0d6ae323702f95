/*
 * Maps the JSON response that returns a video address: a status block whose code says whether the
 * request succeeded, and a data block holding the URL both directly and inside nested video data.
 */
package com.baidu.chengpian.h5module.videoshare.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 获取视频地址的实体
 */
public class GetVideoEntity implements Serializable {
    /**
     * GetVideoResponseCallback treats the response as usable only when this is non-null, its code
     * is 0 and data is non-null.
     */
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "videoUrl")
        public String videoUrl;
        @JSONField(name = "videoData")
        public CpVideoData videoData;
    }

    public static class CpVideoData implements Serializable {
        @JSONField(name = "videoUrl")
        public String videoUrl;
        @JSONField(name = "videoWithBgmUrl")
        public String videoWithBgmUrl; // 带BGM的视频地址
    }
}
