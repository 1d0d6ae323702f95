/*
 * Maps the home tab's JSON response through fastjson annotations onto public fields, with a
 * payload part and a status part. The payload holds two document lists and a folder list, plus
 * subtitles, a total and a toast text. Folder entries carry their own smaller document type, which
 * is a separate class from the top-level document entry. Every type is Serializable and has no
 * logic, so missing keys leave fields at Java defaults: null for objects and lists, 0 for ints.
 */
package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc:首页Tab页数据实体
 */
public class IndexTabEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    /**
     * Code is a boxed Integer, so a response without "code" leaves it null instead of 0; callers
     * comparing it must handle null.
     */
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "docListSubtitle")
        public String docListSubtitle;
        @JSONField(name = "elasticDocListSubtitle")
        public String elasticDocListSubtitle;
        /**
         * A primitive int, so an absent total reads as 0, while the other counts in this payload
         * arrive as strings.
         */
        @JSONField(name = "elasticDocListTotal")
        public int elasticDocListTotal;
        @JSONField(name = "edocNewAmountToast")
        public String edocNewAmountToast;
        /**
         * Both document lists use the same DocListBean class, which is also the type
         * IndexTabMergeEntity.docItem holds.
         */
        @JSONField(name = "docList")
        public List<DocListBean> docList;
        @JSONField(name = "elasticDocList")
        public List<DocListBean> elasticDocList;
        @JSONField(name = "folderList")
        public List<FolderListBean> folderList;

        public static class DocListBean implements Serializable {

            @JSONField(name = "docId")
            public String docId;
            @JSONField(name = "nid")
            public String nid;
            @JSONField(name = "docTitle")
            public String docTitle;
            @JSONField(name = "docType")
            public String docType;
            /**
             * Views are kept as the server's text, not a number, so no parsing happens at
             * deserialization.
             */
            @JSONField(name = "pvCount")
            public String pvCount;
            @JSONField(name = "contentDesc")
            public String contentDesc;
            @JSONField(name = "ext")
            public String ext;
            @JSONField(name = "flag")
            public String flag;
            /**
             * Holds any number of picture addresses; null when the key is missing rather than an
             * empty list.
             */
            @JSONField(name = "pictureUrl")
            public List<String> pictureUrl;
        }

        public static class FolderListBean implements Serializable {

            @JSONField(name = "jumpUrl")
            public String jumpUrl;
            @JSONField(name = "title")
            public String title;
            @JSONField(name = "docCount")
            public String docCount;
            @JSONField(name = "collectCount")
            public String collectCount;
            @JSONField(name = "pvCount")
            public String pvCount;
            /**
             * Typed with the nested FolderListBean.DocListBean below, not the outer DocListBean,
             * so these entries carry only id, title and type and cannot be stored in
             * IndexTabMergeEntity.docItem.
             */
            @JSONField(name = "docList")
            public List<DocListBean> docList;

            public static class DocListBean implements Serializable {

                @JSONField(name = "docId")
                public String docId;
                @JSONField(name = "docTitle")
                public String docTitle;
                @JSONField(name = "docType")
                public String docType;
            }
        }
    }

    public static class StatusBean implements Serializable {

        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "code")
        public Integer code;
    }
}
