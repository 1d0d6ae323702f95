/*
 * Maps a JSON response made of a status object, holding a numeric code and a message, and a data
 * object carrying text. Fastjson binds each field by the name given in its annotation.
 */
package com.baidu.chengpian.bdreader.ui.entitiy;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CopyAllEntity implements Serializable{

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable{

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable{

        @JSONField(name = "text")
        public String text;
    }
}
