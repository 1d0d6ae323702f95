/*
 * Maps the reply to an upload-complete request for fastjson: a status block with a numeric code
 * and message, and a data block holding the new document id.
 */
package com.baidu.chengpian.sso.net;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UploadFileCompleteEntity implements Serializable {

    @JSONField(name = "status")
    public Status status;

    @JSONField(name = "data")
    public Data data;

    public static class Status implements Serializable {
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable {
        /**
         * Read from the snake_case key doc_id, while the doc status reply uses docId.
         */
        @JSONField(name = "doc_id")
        public String docId;
    }

}
