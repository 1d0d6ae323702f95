/*
 * Models a document-list response: a status, then data with a total, tag summaries and document
 * entries, each mapped from JSON keys through @JSONField. Tags appear twice: as EditDocTagInfo
 * summaries in Data.mTagList and as plain name strings in each EditDoc.mTagList, so a document's
 * tag can be matched to its summary by name.
 */
package com.baidu.chengpian.uniformbusinesscomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class EditDocEntity implements Serializable {

    @JSONField(name = "status")
    public Status status;
    @JSONField(name = "data")
    public Data data;

    public static class Status implements Serializable {
        /**
         * code is a boxed Integer, so it is null when the status object lacks "code"; compare with
         * equals or check for null rather than unboxing.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class Data implements Serializable {
        @JSONField(name = "total")
        public Integer total;
        @JSONField(name = "tags")
        public List<EditDocTagInfo> mTagList;
        @JSONField(name = "list")
        public List<EditDoc> list;
    }

    public static class EditDoc implements Serializable {
        @JSONField(name = "delDocId")
        public String delDocId;
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "thumbUrl")
        public String thumbUrl;
        @JSONField(name = "createTime")
        public String createTime;
        @JSONField(name = "size")
        public long size;
        @JSONField(name = "page")
        public int page;

        @JSONField(name = "tags")
        public List<String> mTagList;

        @JSONField(name = "source")
        public String source;

        @JSONField(name = "srcType")
        public int srcType;

        /**
         * marked is a Boolean, so an absent key leaves null rather than false, unlike the
         * primitive flags below.
         */
        @JSONField(name = "marked")
        public Boolean marked;

        /**
         * 是否可以分享
         * */
        @JSONField(name = "chooseable")
        public Integer mChooseAble;

        /**
         * 0 长期有效， 其他过期
         * */
        @JSONField(name = "chatFileTotalDisable")
        public int mChatFileTotalDisable;


        @JSONField(name = "isNotView")
        public int isNotView;

        @JSONField(name = "aiResearchReport")
        public boolean aiResearchReport;

    }


    public static class EditDocTagInfo implements Serializable {
        /**
         * mDocNum reads the key "total" inside a tag object, the count paired with this tag name,
         * not the total in Data.
         */
        @JSONField(name = "total")
        public int mDocNum;

        @JSONField(name = "name")
        public String mTagName;

    }


}
