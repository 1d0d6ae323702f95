/*
 * Describes the parsed response for a batch of first-level comments, each of which can carry a
 * preview of its second-level replies. fastjson fills StatusBean from the status key and DataBean
 * from the data key. DataBean holds the total, a hasMore flag and the list of ListBean entries.
 * Each ListBean nests a childList of ChildListBean reply previews.
 */
package com.baidu.wkcircle.detail.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 二级 一级评论数据解析类
 */

public class WkCircleDetailCommentBean implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {

        /**
         * This is a boxed Integer, so a response without a code leaves it null rather than 0, and
         * unboxing it directly would then throw.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {

        @JSONField(name = "total")
        public int total;
        @JSONField(name = "hasMore")
        public boolean hasMore;
        @JSONField(name = "list")
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            @JSONField(name = "replyId")
            public String replyId;
            @JSONField(name = "uname")
            public String uName;
            @JSONField(name = "avatar")
            public String avatar;
            @JSONField(name = "isZan")
            public boolean isZan;
            @JSONField(name = "zanCount")
            public int zanCount;
            @JSONField(name = "content")
            public String content;
            @JSONField(name = "createTime")
            public long createTime;
            /**
             * This count is kept apart from childList, and nothing here ties it to that list's
             * size.
             */
            @JSONField(name = "childCount")
            public int childCount;
            @JSONField(name = "childList")
            public List<ChildListBean> childList;
            @JSONField(name = "status")
            public int status;
            /**
             * Both this and deletable are Boolean rather than boolean, so they stay null when the
             * key is missing; check for null before unboxing.
             */
            @JSONField(name = "isCircleOwner")
            public Boolean isCircleOwner;
            @JSONField(name = "deletable")
            public Boolean deletable;


            /**
             * This is a reduced reply form with only the text, the author name and the name being
             * replied to; it has no id or like data.
             */
            public static class ChildListBean implements Serializable {

                @JSONField(name = "content")
                public String content;
                @JSONField(name = "uname")
                public String uName;
                @JSONField(name = "replyToUname")
                public String replyToUName;
            }
        }
    }
}
