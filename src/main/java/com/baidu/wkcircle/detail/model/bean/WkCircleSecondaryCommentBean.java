/*
 * Models the response for a first-level comment together with its second-level replies. fastjson
 * maps status to StatusBean, while data is left as Object. DataBean describes the shape that
 * payload can be converted into: the parent comment's author, text, like state and time, plus
 * total, hasMore, status, owner flag and a list of ListBean replies.
 */
package com.baidu.wkcircle.detail.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WkCircleSecondaryCommentBean implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public Object data;

    public static class StatusBean implements Serializable {

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {

        @JSONField(name = "avatar")
        public String avatar;
        @JSONField(name = "uname")
        public String uName;
        @JSONField(name = "isZan")
        public boolean isZan;
        @JSONField(name = "zanCount")
        public int zanCount;
        @JSONField(name = "content")
        public String content;
        @JSONField(name = "createTime")
        public int createTime;
        @JSONField(name = "total")
        public int total;
        @JSONField(name = "hasMore")
        public boolean hasMore;
        @JSONField(name = "list")
        public List<ListBean> list;
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "isCircleOwner")
        public boolean isCircleOwner;

        public static class ListBean implements Serializable {
            /**
             * This is initialised to false, and unlike the neighbouring fields it carries no
             * JSONField mapping.
             */
            public boolean firstComment = false;
            @JSONField(name = "replyId")
            public String replyId;
            @JSONField(name = "content")
            public String content;
            @JSONField(name = "uname")
            public String uName;
            @JSONField(name = "replyToUname")
            public String replyToUname;
            @JSONField(name = "createTime")
            public long createTime;
            @JSONField(name = "zanCount")
            public int zanCount;
            @JSONField(name = "isZan")
            public boolean isZan;
            @JSONField(name = "avatar")
            public String avatar;
            /**
             * This is primitive here, so a missing key reads as false, whereas the first-level
             * ListBean in WkCircleDetailCommentBean uses a nullable Boolean.
             */
            @JSONField(name = "deletable")
            public boolean deletable;
            /**
             * This is initialised to 2, so a ListBean that is built or parsed without a status
             * value holds 2 instead of 0. Unlike DataBean.status, it has no JSONField mapping.
             */
            public int status = 2;
            @JSONField(name = "isCircleOwner")
            public boolean isCircleOwner;
        }
    }
}
