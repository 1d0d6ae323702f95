/*
 * Maps a bundle-sales JSON response: a status block, and a data block with ticket counts, pack id,
 * name and download flag. The data block also holds a list of DocBean entries under the fenvoDor
 * key, each describing one document's id, thumbnail, title, type, counters and cover list.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class BundleSalesDocEntity implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;

    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        @JSONField(name = "msg")
        public String msg;

        @JSONField(name = "code")
        public Integer code;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "ticket")
        public long ticket;

        @JSONField(name = "totalTicket")
        public long totalTicket;

        @JSONField(name = "packId")
        public long packId;

        @JSONField(name = "download")
        public int download;

        @JSONField(name = "packName")
        public String packName;

        @JSONField(name = "fenvoDor")
        public List<DocBean> fenvoDor;

        public boolean showBundleSalesViewIfDismiss;
    }

    public static class DocBean implements Serializable {
        @JSONField(name = "createTime")
        public long createTime;

        @JSONField(name = "docId")
        public String docId;

        @JSONField(name = "docThumb")
        public String docThumb;

        @JSONField(name = "docTitle")
        public String docTitle;

        @JSONField(name = "docType")
        public int docType;

        @JSONField(name = "free")
        public int free;

        /**
         * The JSON key is read exactly as written, which differs from the field name docCollect.
         */
        @JSONField(name = "docCollcect")
        public int docCollect;

        @JSONField(name = "docView")
        public int docView;

        @JSONField(name = "downloaded")
        public int downloaded;

        @JSONField(name = "marked")
        public boolean marked = false;

        @JSONField(name = "pptCovers")
        public List<String> pptCovers;

        /**
         * Also unannotated, and false by default.
         */
        public boolean hasExposed;
    }
}
