/*
 * Maps a status part and a data part about one doc, where a password flag sits beside user, doc
 * and error strings. fastjson binds each field by its annotation key.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PrivateDocBean implements Serializable {


    @JSONField(name = "data")
    public DataEntity mData;


    @JSONField(name = "status")
    public StatusEntity mStatus;


    public static class DataEntity implements Serializable {

        /**
         * Primitive, so a missing isNeedPasswd reads as false, not null.
         */
        @JSONField(name = "isNeedPasswd")
        public boolean isNeedPasswd;

        @JSONField(name = "uname")
        public String uname;


        @JSONField(name = "avatar")
        public String avatar;


        @JSONField(name = "doc_id")
        public String docId;


        /**
         * Kept as a String, so the expiry value is not parsed into a time here.
         */
        @JSONField(name = "expire_time")
        public String expire_time;


        @JSONField(name = "errstr")
        public String errstr;
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;
    }
}
