/*
 * fastjson model of the message tab summary response. It holds like and reply counts and names, a
 * message and timestamp, and a list of cards. Each card carries a name, icon URL, count, last
 * message, label and type string. MessageTabAdapter branches on type strings such as "official"
 * and "recommend", which MessageTabItemBean holds.
 */
package com.baidu.wkcircle.message.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class MessageTabBean implements Serializable {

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
         * Boxed like likeCounts, so a missing count reads as null and needs a check before it is
         * stored into an int.
         */
        @JSONField(name = "replyCounts")
        public Integer replyCounts;
        @JSONField(name = "replyUname")
        public String replyUname;
        @JSONField(name = "timestamp")
        public long timestamp;
        @JSONField(name = "likeUname")
        public String likeUname;
        @JSONField(name = "likeCounts")
        public Integer likeCounts;
        @JSONField(name = "message")
        public String message;
        @JSONField(name = "cardList")
        public List<CardListBean> cardList;

        public static class CardListBean implements Serializable {

            @JSONField(name = "name")
            public String name;
            @JSONField(name = "icon")
            public String icon;
            /**
             * A primitive, so a missing count reads as 0, which the adapter treats as no badge
             * once it is copied into num.
             */
            @JSONField(name = "count")
            public int count;
            /**
             * Null when the card has no last message, so formatTime and content are only reachable
             * behind a null check.
             */
            @JSONField(name = "lastMsg")
            public LastMsgBean lastMsg;
            @JSONField(name = "label")
            public String label;
            @JSONField(name = "type")
            public String type;

            public static class LastMsgBean implements Serializable {
                @JSONField(name = "formatTime")
                public String formatTime;
                @JSONField(name = "content")
                public String content;
            }
        }
    }
}
