/*
 * Maps a reply that lists documents. Data carries a total, an anchor string and items, each with
 * id, type, title, cover URL and view count. Status carries a code and a message. The outer class
 * and its three nested classes are all Serializable with fixed serialVersionUIDs.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ReaderInsertTopicEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances readable after compatible edits, and
     * changing it makes older serialized copies fail to deserialize.
     */
    public static final long serialVersionUID = 2662398590413419409L;

    /**
     * data {list {docId docType title cover viewCount}}
     */
    @JSONField(name = "data")
    public DataEntity mData;

    public static class ItemEntity implements Serializable {

        public static final long serialVersionUID = -6004543989255717424L;

        @JSONField(name = "docId")
        public String docId;

        @JSONField(name = "docType")
        public String docType;

        @JSONField(name = "title")
        public String title;

        /**
         * The JSON key cover is stored in coverUrl.
         */
        @JSONField(name = "cover")
        public String coverUrl;

        /**
         * The view count is kept as a string, exactly as it arrives.
         */
        @JSONField(name = "viewCount")
        public String viewCount;
    }

    public static class DataEntity implements Serializable {

        public static final long serialVersionUID = 6350212940096574427L;

        /**
         * total is a primitive int, so it reads as 0 when the reply omits it.
         */
        @JSONField(name = "total")
        public int total;

        @JSONField(name = "anchor")
        public String anchor;

        /**
         * The list stays null, not empty, when the key is absent, so check it before iterating.
         */
        @JSONField(name = "list")
        public List<ItemEntity> list;
    }

    /**
     * status {code msg}
     */
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class StatusEntity implements Serializable {

        public static final long serialVersionUID = -3936093581745490599L;

        /**
         * mCode is a primitive int, so a reply without a code reads as 0.
         */
        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;
    }
}
