/*
 * Maps a JSON response into a status block and a data block through fastjson. The data block holds
 * a total, a list of tasks (each with docId, title and router), plus a top-level router, ctjType,
 * a long t and a message. No class here declares a serialVersionUID, so Java serialization uses a
 * value derived from each class's shape.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DocGenerateCompletedEntity implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        /**
         * Unlike the Integer code in DocFindDownCardEntity, this is a primitive int, so a missing
         * "code" reads as 0.
         */
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "total")
        public int total;
        /**
         * Null when "taskList" is absent; total is a separate field and is not checked against the
         * list size.
         */
        @JSONField(name = "taskList")
        public List<TaskBean> taskList;

        @JSONField(name = "router")
        public String router;

        @JSONField(name = "ctjType")
        public String ctjType;
        @JSONField(name = "t")
        public long t;
        @JSONField(name = "message")
        public String message;
    }

    public static class TaskBean implements Serializable {
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "router")
        public String router;
    }
}
