/*
 * Maps a story tips reply through fastjson into a status with code, msg and sLogid, then a data
 * block with router, message, doc id and type, ctjType, total and t.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class StoryTipsEntity implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {

        /**
         * Primitive fields such as code, docType, total and t default to 0 when their keys are
         * absent, so a real 0 cannot be told apart from a missing value.
         */
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "sLogid")
        public String sLogid;
    }

    public static class DataBean implements Serializable {

        @JSONField(name = "router")
        public String router;
        @JSONField(name = "message")
        public String message;
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "docType")
        public int docType;
        @JSONField(name = "ctjType")
        public String ctjType;
        @JSONField(name = "total")
        public int total;
        @JSONField(name = "t")
        public long t;
    }
}
