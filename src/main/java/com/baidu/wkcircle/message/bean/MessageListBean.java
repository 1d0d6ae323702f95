/*
 * fastjson model of a message list response: a status block and a data block. The data block
 * carries two sets of results under separate keys. "list" comes with "hasmore" and "timestamp",
 * and "msgList" comes with "hasMore" and "totalCount". MessageTabAdapter.updateRecommend copies
 * the msgList reference into recommend tab items. Every class is Serializable, so the whole tree
 * can be written as one object.
 */
package com.baidu.wkcircle.message.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class MessageListBean implements Serializable {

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
        @JSONField(name = "list")
        public List<ListBean> list;
        /**
         * "hasmore" and the "hasMore" key below differ only in case and map to different fields.
         * Reading the wrong one gives false whenever its key is missing.
         */
        @JSONField(name = "hasmore")
        public boolean hasmore;
        /**
         * A primitive, so a missing key reads as 0 rather than null.
         */
        @JSONField(name = "timestamp")
        public long timestamp;

        // 官方
        @JSONField(name = "msgList")
        public List<ListBean> msgList;
        @JSONField(name = "hasMore")
        public boolean hasMoreForOfficial;
        /**
         * Boxed, so a missing count stays null and must be checked before unboxing.
         */
        @JSONField(name = "totalCount")
        public Integer totalCount;

        /**
         * A single message entry. Its boxed Integer fields read as null when their keys are
         * absent. Its int and boolean fields fall back to 0 and false, so for those a missing key
         * looks the same as a real zero or false.
         */
        public static class ListBean implements Serializable {

            @JSONField(name = "img")
            public String img;
            @JSONField(name = "likeType")
            public Integer likeType;
            @JSONField(name = "avatar")
            public String avatar;
            @JSONField(name = "rootReplyId")
            public String rootReplyId;
            @JSONField(name = "updateTime")
            public String updateTime;
            @JSONField(name = "parentReplyExist")
            public boolean parentReplyExist;
            @JSONField(name = "uid")
            public String uid;
            @JSONField(name = "replyType")
            public Integer replyType;
            @JSONField(name = "dynamicExist")
            public boolean dynamicExist;
            @JSONField(name = "content")
            public String content;
            @JSONField(name = "frContent")
            public String frContent;
            @JSONField(name = "option")
            public String option;
            @JSONField(name = "replyContent")
            public String replyContent;
            @JSONField(name = "uname")
            public String uname;
            @JSONField(name = "createTime")
            public String createTime;
            @JSONField(name = "dynamicId")
            public String dynamicId;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "formatTime")
            public String formatTime;
            @JSONField(name = "frUname")
            public String frUname;
            @JSONField(name = "frUid")
            public String frUid;
            @JSONField(name = "replyId")
            public String replyId;
            @JSONField(name = "routeUrl")
            public String routeUrl;
            @JSONField(name = "replyExist")
            public boolean replyExist;
            @JSONField(name = "title")
            public String title;
            /**
             * "msgType" is a separate key from "type" above, and each is read on its own.
             */
            @JSONField(name = "msgType")
            public int msgType;
        }
    }
}
