/*
 * Holds a batch-download response read by fastjson. A status block carries a code and a message,
 * and a data block carries a docList array. Each docList entry gives a document id and two integer
 * flags, freeDoc and downloaded.
 */
package com.baidu.chengpian.bdreader.documentset.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 批量下载实体类
 */
public class BatchDownloadInfoEntity implements Serializable {
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        /**
         * The JSON key docList is bound to the field docs by this annotation, so renaming the
         * field does not change the key that is read.
         */
        @JSONField(name = "docList")
        public List<DocBean> docs;
    }

    public static class DocBean implements Serializable {
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "freeDoc")
        public int freeDoc;
        @JSONField(name = "downloaded")
        public int downloaded;
    }
}
