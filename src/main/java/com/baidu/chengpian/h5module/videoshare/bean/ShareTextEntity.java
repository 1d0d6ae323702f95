/*
 * Maps the JSON response carrying share copy: a status block plus data with text, title and
 * content strings.
 */
package com.baidu.chengpian.h5module.videoshare.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 分享文案的实体
 */
public class ShareTextEntity implements Serializable {

    /**
     * ShareTextResponseCallback passes this whole entity to its listener without checking data, so
     * it may be null even on a success result.
     */
    @JSONField(name = "data")
    public DataBean data;

    @JSONField(name = "status")
    public StatusBean status;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "text")
        public String text;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "content")
        public String content;
    }
}
