/*
 * Maps a publish response. fastjson binds the JSON data object, which holds the nid, and the
 * status object, which holds code and msg, to the nested types.
 */
package com.baidu.cpcommunity.publish.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PublishResultEntity implements Serializable {
    public static final long serialVersionUID = 8032213268786523537L;

    @JSONField(name = "data")
    public Data data;
    @JSONField(name = "status")
    public StatusEntity status;

    public static class Data implements Serializable {
        @JSONField(name = "nid")
        public String nid;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }
}
