/*
 * Fastjson binding for a response envelope: a status block with a numeric code and message, and a
 * data block whose single flag tells whether the operation succeeded.
 */
package com.baidu.chengpian.h5module.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CpDocEditShareEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;

    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "success")
        public boolean success;
    }

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public int code;

        @JSONField(name = "msg")
        public String msg;
    }
}
