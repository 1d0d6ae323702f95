/*
 * Describes a document listing response as fastjson binds it. Status holds the result code and
 * message, and data holds a total plus a list of document items. Each item carries display
 * strings, page image URLs, identifiers, links and selection flags. Most values are kept as
 * strings, including size and pageNum.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 文档内容的详细信息数据类
 */

public class DocBrowseEntity {
    public static class DataEntity implements Serializable {

        /**
         * Nothing in this code ties total to list.size(), and either may be null when its key is
         * missing.
         */
        @JSONField(name = "total")
        public Integer total;
        @JSONField(name = "list")
        public List<DocItemEntity> list;

    }

    public static class DocItemEntity implements Serializable{

        @JSONField(name = "page_urls")
        public List<String> pageUrls;
        /**
         * Initialised to false, so a response without a marked key leaves it false rather than
         * null.
         */
        @JSONField(name = "marked")
        public Boolean  marked=false;
        @JSONField(name = "statusStr")
        public String statusStr;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "doc_type")
        public String docType;
        @JSONField(name = "thumbUrl")
        public String thumbUrl;
        @JSONField(name = "sourceStr")
        public String sourceStr;
        @JSONField(name = "size")
        public String size;
        @JSONField(name = "source")
        public String source;
        @JSONField(name = "mydoc")
        public String mydoc;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "doc_id")
        public String docId;
        @JSONField(name = "time")
        public String time;
        @JSONField(name = "jump_url")
        public String jumpUrl;
        @JSONField(name = "content_type")
        public String contentType;

        @JSONField(name = "type")
        public String type;
        @JSONField(name = "pageNum")
        public String pageNum;

        /**
         * The JSON key chooseable maps onto mChooseAble. It is a boxed Integer, so a missing key
         * gives null, which must be checked before unboxing.
         */
        @JSONField(name = "chooseable")
        public Integer mChooseAble;

        @JSONField(name = "myfolder")
        public String myFolder;

        /**
         * Primitive int, so a missing chatFileTotalDisable key reads as 0.
         */
        @JSONField(name = "chatFileTotalDisable")
        public int mChatFileTotalDisable;

    }

    @JSONField(name = "data")
    public DataEntity data;
    @JSONField(name = "status")
    public StatusEntity status;

    public static class StatusEntity implements Serializable{

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }
}
