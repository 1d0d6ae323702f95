/*
 * Fastjson model of a response shaped like {"status":{"code","msg"},"data":{"url"}}; the outer
 * class and both nested classes are Serializable.
 */
package com.baidu.chengpian.newscanmodule.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UploadPictureBean implements Serializable {


    @JSONField(name = "status")
    public StatusEntity status;
    @JSONField(name = "data")
    public Data data;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable {
        @JSONField(name = "url")
        public String url;
    }
}
