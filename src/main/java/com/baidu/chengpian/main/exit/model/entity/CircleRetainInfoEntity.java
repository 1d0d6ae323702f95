/*
 * A plain fastjson-mapped holder for a response with a status block (code and message) and a data
 * block carrying one info record: a name, circleId, cover and several counts. Every nested class
 * is Serializable too, so serializing the root object also covers the whole tree.
 */
package com.baidu.chengpian.main.exit.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CircleRetainInfoEntity implements Serializable {

    @com.alibaba.fastjson.annotation.JSONField(name = "status")
    public StatusBean status;
    @com.alibaba.fastjson.annotation.JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {

        /**
         * This is a boxed Integer, so a missing code stays null, and unboxing it without a null
         * check throws a NullPointerException.
         */
        @com.alibaba.fastjson.annotation.JSONField(name = "code")
        public Integer code;
        @com.alibaba.fastjson.annotation.JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {

        @com.alibaba.fastjson.annotation.JSONField(name = "info")
        public InfoBean info;

        public static class InfoBean implements Serializable {

            @com.alibaba.fastjson.annotation.JSONField(name = "name")
            public String name;
            @com.alibaba.fastjson.annotation.JSONField(name = "circleId")
            public String circleId;
            @com.alibaba.fastjson.annotation.JSONField(name = "cover")
            public String cover;
            /**
             * All counts are boxed Integers and stay null when the key is absent from the JSON, so
             * callers must null-check them before arithmetic or unboxing.
             */
            @com.alibaba.fastjson.annotation.JSONField(name = "membersCount")
            public Integer membersCount;
            @com.alibaba.fastjson.annotation.JSONField(name = "dynamicCount")
            public Integer dynamicCount;
            @com.alibaba.fastjson.annotation.JSONField(name = "onlineMembers")
            public Integer onlineMembers;
            @com.alibaba.fastjson.annotation.JSONField(name = "docCount")
            public Integer docCount;
            @com.alibaba.fastjson.annotation.JSONField(name = "videoCount")
            public Integer videoCount;
            @com.alibaba.fastjson.annotation.JSONField(name = "packageCount")
            public Integer packageCount;
        }
    }
}
