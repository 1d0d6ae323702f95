/*
 * Maps a JSON response through fastjson key names: a status with a code and a message, and a data
 * block with a share URL, a list of header strings, an error number and a copied document id. The
 * nested classes are Serializable, so the whole response can go through Java serialization.
 */
package com.baidu.chengpian.importmodule.ai.convert.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SourceDocDownloadEntity implements Serializable {

    /**
     * status : {"code":40402,"msg":"not found"}
     * data : {"share_url":"","headerInfo":["bdclient-cm-iid: <iid>","bdclient-cm-uid: <uid>"],"error_no":"-6","copy_doc_id":""}
     */

    @JSONField(name = "status")
    public StatusEntity status;
    @JSONField(name = "data")
    public DataEntity data;

    public static class StatusEntity implements Serializable {
        /**
         * code : 40402
         * msg : not found
         */
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataEntity implements Serializable {
        /**
         * share_url :
         * headerInfo : ["bdclient-cm-iid: <iid>","bdclient-cm-uid: <uid>"]
         * error_no : -6
         * copy_doc_id :
         */
        @JSONField(name = "share_url")
        public String shareUrl;
        /**
         * Per the sample, each entry is one header line in "name: value" form, kept as raw text.
         */
        @JSONField(name = "headerInfo")
        public List<String> headerInfo;
        /**
         * Held as text, as in the sample, so checks must compare strings such as "-6" rather than
         * ints.
         */
        @JSONField(name = "error_no")
        public String errorNo;
        @JSONField(name = "copy_doc_id")
        public String copyDocId;
    }
}
