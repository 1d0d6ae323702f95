/*
 * Models a fastjson-parsed reply: a status object with code and message, plus a data object
 * carrying two flags and a page of AiCreationEntity items.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AiCreationResponse implements Serializable {

    public static class StatusEntity implements Serializable{
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }


    public static class DataEntity implements Serializable{
        /**
         * isShow and hasMore are plain ints, so an absent key reads as 0.
         */
        @JSONField(name = "isShow")
        public int isShow;

        @JSONField(name = "hasMore")
        public int hasMore;

        @JSONField(name = "list")
        public List<AiCreationEntity> list;
    }

    @JSONField(name = "status")
    public StatusEntity status;

    @JSONField(name = "data")
    public DataEntity data;
}
