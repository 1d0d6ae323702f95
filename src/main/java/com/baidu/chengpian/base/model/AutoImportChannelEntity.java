/*
 * Holds a fastjson-mapped response with two Serializable parts: data, with a channel and a type
 * string, and status, with an integer code and a message. A key absent from the JSON leaves its
 * field null, or 0 for the code.
 */
package com.baidu.chengpian.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AutoImportChannelEntity implements Serializable {
    public static final long serialVersionUID = -6555907461235513103L;

    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;


    public static class DataEntity implements Serializable {

        @JSONField(name = "channel")
        public String mChannel;

        @JSONField(name = "type")
        public String mType;


    }

    public static class StatusEntity implements Serializable {

        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }

}
