/*
 * Holds a follow-action response as fastjson maps it: "data" carries a boolean result, an action
 * string and a message, and "status" carries a numeric code and text.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FollowEntity implements Serializable {
    public static class DataEntity implements Serializable {
        @JSONField(name = "status")
        public boolean status;
        @JSONField(name = "action")
        public String action;
        @JSONField(name = "message")
        public String message;
    }

    /**
     * Top-level status block, separate from DataEntity.status, which is a boolean nested inside
     * "data".
     */
    public static class StatusEntity {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }

    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;
}
