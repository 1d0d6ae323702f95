/*
 * Holds a fastjson-parsed verify-code response: a data block carrying a numeric status and a code
 * string, and a status block carrying a message and a numeric code.
 */
package com.baidu.chengpian.h5module.fissionshare;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FissionShareVerifyCodeModel implements Serializable {

    public static final long serialVersionUID = -6432439505985169142L;

    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {
        public static final long serialVersionUID = 2395099295894924638L;
        @JSONField(name = "status")
        public int mCodeStatus;

        @JSONField(name = "code")
        public String mCode;
    }

    public static class StatusEntity implements Serializable {
        public static final long serialVersionUID = 8133795639281818968L;
        @JSONField(name = "msg")
        public String msg;

        @JSONField(name = "code")
        public Integer code;
    }
}
