/*
 * Holds the parsed JSON reply of a business check: a status block with a code and message, and a
 * data block with a count, a status number and the strings gen, ext and actId.
 */
package com.baidu.datalib.paint.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CheckBusinessEntity implements Serializable {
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

        @JSONField(name =  "totalCount")
        public int totalCount;

        /**
         * This int status lives inside data and is separate from the outer status object.
         */
        @JSONField(name =  "status")
        public int status;

        @JSONField(name =  "gen")
        public String gen;

        @JSONField(name =  "ext")
        public String ext;

        @JSONField(name =  "actId")
        public String actId;

    }
}
