/*
 * Models a JSON response mapped by fastjson: a status with code and message, and data with a
 * document id and name, all Serializable.
 */
package com.baidu.datalib.tab.action;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

//实体类
public class LinkCollectionResultIEntity implements Serializable {
    //status
    @JSONField(name = "status")
    public Status status;
    //data
    @JSONField(name = "data")
    public Data data;

    public static class Data implements Serializable {
        @JSONField(name = "docId")
        public String docId;

        @JSONField(name = "docName")
        public String docName;
    }

    public static class Status implements Serializable {
        /**
         * Boxed, so a missing code stays null.
         */
        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;
    }

}
