/*
 * Models a recommended-circle reply read with fastjson: a status with code and message, then a
 * data block holding a list of circles. Each circle carries counts, text, a cover, member lists
 * and a list of content entries.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SearchRecommendCircleBean implements Serializable {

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

    public static class DataBean {

        public List<CircleListBean> circleList;

        public static class CircleListBean {

            /**
             * Counts and flags in this class are boxed Integer, so a key missing from the JSON
             * leaves the field null rather than 0, and readers must check for null before
             * unboxing.
             */
            @JSONField(name = "onlineMembersCount")
            public Integer onlineMembersCount;
            @JSONField(name = "isLogin")
            public Integer isLogin;
            @JSONField(name = "circleId")
            public String circleId;
            @JSONField(name = "dynamicCount")
            public Integer dynamicCount;
            @JSONField(name = "videoCount")
            public Integer videoCount;
            @JSONField(name = "docCount")
            public Integer docCount;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "name")
            public String name;
            @JSONField(name = "isJoin")
            public Integer isJoin;
            @JSONField(name = "membersCount")
            public Integer membersCount;
            @JSONField(name = "packageCount")
            public Integer packageCount;
            @JSONField(name = "cover")
            public String cover;
            @JSONField(name = "contents")
            public List<ContentsBean> contents;
            @JSONField(name = "onlineMembers")
            public List<String> onlineMembers;
            /**
             * The element type is left open, so entries keep their parsed JSON form and callers
             * must cast them.
             */
            @JSONField(name = "justJoinMembers")
            public List<?> justJoinMembers;

            public static class ContentsBean {

                @JSONField(name = "type")
                public Integer type;
                /**
                 * The JSON key doc_type maps to docType here, and content_id likewise maps to
                 * contentId.
                 */
                @JSONField(name = "doc_type")
                public Integer docType;
                @JSONField(name = "title")
                public String title;
                @JSONField(name = "content_id")
                public String contentId;
            }
        }
    }
}
