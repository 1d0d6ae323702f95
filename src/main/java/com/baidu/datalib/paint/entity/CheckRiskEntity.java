/*
 * Holds the parsed JSON reply of a risk check, whose data carries a single pass flag alongside the
 * usual status code and message.
 */
package com.baidu.datalib.paint.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CheckRiskEntity implements Serializable {

    @JSONField(name =  "status")
    public StatusBean status;

    @JSONField(name =  "data")
    public DataBean data;

    public static class StatusBean implements Serializable {

        @JSONField(name =  "code")
        public int code;

        @JSONField(name =  "msg")
        public String msg;

    }

    public static class DataBean implements Serializable {

        /**
         * Stays false when the JSON omits the field, since a boolean field starts false.
         */
        @JSONField(name =  "pass")
        public boolean pass;

    }
}
