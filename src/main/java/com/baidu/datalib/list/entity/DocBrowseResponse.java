/*
 * Models a fastjson-parsed page of DocItemEntity items with a total count, under a status code and
 * message.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DocBrowseResponse implements Serializable {


    public static class Status implements Serializable{

        /**
         * code and total are Integer, so both are null when absent and throw NullPointerException
         * if unboxed.
         */
        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable{
        @JSONField(name = "total")
        public Integer total;

        @JSONField(name = "list")
        public List<DocItemEntity> list;
    }

    @JSONField(name = "status")
    public Status status;

    @JSONField(name = "data")
    public Data data;
}
