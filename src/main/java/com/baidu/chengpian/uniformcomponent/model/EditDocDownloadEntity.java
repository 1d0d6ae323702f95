/*
 * Maps a status object and a data object holding one download link from JSON. No serialVersionUID
 * is declared, so the computed default changes with the class shape.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EditDocDownloadEntity implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        /**
         * The underscore key "download_link" binds only through this annotation.
         */
        @JSONField(name = "download_link")
        public String mDownloadLink;
    }
}
