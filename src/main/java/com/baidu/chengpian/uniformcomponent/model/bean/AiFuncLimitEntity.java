/*
 * Holds a JSON result with a status block (code, msg) and a data block carrying two integers,
 * limit and able, plus a toast string, each mapped to its JSON key by fastjson.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AiFuncLimitEntity implements Serializable {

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
        /**
         * Both limit and able are primitive ints, so a missing key reads as 0 rather than null.
         */
        @JSONField(name = "limit")
        public int limit;
        @JSONField(name = "able")
        public int able;
        @JSONField(name = "toast")
        public String toast;
    }
}
