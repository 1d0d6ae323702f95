/*
 * Maps the reply to a document status query for fastjson: a status block with code, message and
 * log id, plus a list of per-document entries, each giving a parse state and a view state for one
 * docId.
 */
package com.baidu.chengpian.sso.net;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class UploadFileDocStatusEntity implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;

    @JSONField(name = "data")
    public List<DataBean> data;

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;

        @JSONField(name = "sLogid")
        public String sLogid;
    }

    public static class DataBean implements Serializable {

        @JSONField(name = "parseStatus")
        public Integer parseStatus;

        @JSONField(name = "docId")
        public String docId;

        @JSONField(name = "viewStatus")
        public Integer viewStatus;
    }
}
