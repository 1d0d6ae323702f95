/*
 * Maps the bookshelf data-card reply. Data holds four folder summaries (views, downloads,
 * collections and notes), a list of recently read documents and a card title. Status carries a
 * code and a message.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 文库-书架的数据卡片的数据实体
 */
public class ReaderDataLibCardEntity {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "myViews")
        public FolderDetailBean myViews;
        @JSONField(name = "myDownloads")
        public FolderDetailBean myDownloads;
        /**
         * The field is named myCollections but reads the singular JSON key myCollection.
         */
        @JSONField(name = "myCollection")
        public FolderDetailBean myCollections;
        @JSONField(name = "myNotes")
        public FolderDetailBean myNotes;
        /**
         * This list is filled from the JSON key myReading, not from a key named browseHistories.
         */
        @JSONField(name = "myReading")
        public List<BrowseHistoryBean> browseHistories;
        @JSONField(name = "cardTitle")
        public String cardTitle;
    }

    /**
     * 文库书架下小的文件夹中标题、文档数、类型、跳转URL等信息
     */
    public static class FolderDetailBean implements Serializable {

        @JSONField(name = "title")
        public String title;
        /**
         * The document count arrives as a string, so callers parse it if they need a number.
         */
        @JSONField(name = "docNum")
        public String docNum;
        @JSONField(name = "actType")
        public String actType;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        /**
         * isOffline has no JSON key mapping, so parsing leaves it false.
         */
        public boolean isOffline;
    }

    /**
     * 文库浏览历史信息
     */
    public static class BrowseHistoryBean implements Serializable {

        @JSONField(name = "docTitle")
        public String docTitle;
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "docType")
        public String docType;
        @JSONField(name = "actType")
        public String actType;
        /**
         * lastTime is kept as the raw string from the reply, not as a parsed time.
         */
        @JSONField(name = "lastTime")
        public String lastTime;
        @JSONField(name = "from")
        public String from;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        /**
         * Neither hasStatistics nor isOffline is mapped from JSON; both start false after parsing.
         */
        public boolean hasStatistics;
        public boolean isOffline;
    }

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }
}
