/*
 * Models a fastjson-parsed reply with a status code and message, plus a data object holding a
 * result status, a new name and a folder id.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FolderOperateResponse implements Serializable {

    public static class StatusEntity implements Serializable{
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }


    public static class DataEntity implements Serializable{
        /**
         * This int status is separate from the outer status object, though both use the key name
         * status.
         */
        @JSONField(name = "status")
        public int status;

        @JSONField(name = "newName")
        public String newName;

        @JSONField(name = "folderId")
        public String folderId;

    }

    @JSONField(name = "status")
    public StatusEntity status;

    @JSONField(name = "data")
    public DataEntity data;
}
