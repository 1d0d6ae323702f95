/*
 * Holds the parsed JSON reply of a business query: a status code and message, plus totalCount and
 * remainCount in data.
 */
package com.baidu.datalib.paint.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GetBusinessEntity implements Serializable {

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
         * Both counts are ints and read as 0 when the JSON omits them.
         */
        @JSONField(name =  "remainCount")
        public int remainCount;

    }
}
