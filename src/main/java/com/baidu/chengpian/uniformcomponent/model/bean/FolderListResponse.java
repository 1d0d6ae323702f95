package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The folder-list response: status and one page of folders.
 */
public class FolderListResponse implements Serializable {
    @JSONField(name = "status")
    public Status status;
    @JSONField(name = "data")
    public DataEntity data;

    public static class Status implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataEntity implements Serializable {
        /** Number of folders on the server, over all pages. */
        @JSONField(name = "total")
        public int total;
        /** Sent back with the next folder-list request. */
        @JSONField(name = "timeStamp")
        public String timeStamp;
        @JSONField(name = "list")
        public List<FolderEntity> list;
    }
}
