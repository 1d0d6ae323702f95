/*
 * Fastjson model of a circle comment list reply: a status block with a code and message, and a
 * data block with the comment items and a total. Each item keeps counts and flags as strings, and
 * its two helpers read likeCount and content.
 */
package com.baidu.cpcommunity.comment.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子评论列表响应模型
 */
public class CommunityCircleCommentListResponse implements Serializable {

    public static final long serialVersionUID = 602914715752490859L;

    @JSONField(name = "status")
    public StatusBean status;

    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {

        public static final long serialVersionUID = 8343566242182570422L;

        /**
         * A boxed Integer, so it stays null when the reply carries no code.
         */
        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {

        public static final long serialVersionUID = 6612289367295040025L;

        @JSONField(name = "list")
        public List<CircleCommentItem> list;

        /**
         * Nothing here ties this to list.size(); a missing key leaves 0.
         */
        @JSONField(name = "total")
        public int total;
    }

    public static class CircleCommentItem implements Serializable {

        public static final long serialVersionUID = 1176336246356253024L;

        @JSONField(name = "avatar")
        public String avatar; // 头像地址

        @JSONField(name = "avatarImageURL")
        public String avatarImageURL;

        @JSONField(name = "uname")
        public String uname; // 评论人用户名

        @JSONField(name = "uid")
        public String uid; // 评论人uid

        @JSONField(name = "commentInfo")
        public String commentInfo;

        @JSONField(name = "likeCount")
        public String likeCount; // 点赞数

        @JSONField(name = "content")
        public String content; // 评论内容

        @JSONField(name = "isUped")
        public String isUped; // 是否点赞

        @JSONField(name = "nid")
        public String nid; // 评论nid

        @JSONField(name = "replyId")
        public String replyId;

        @JSONField(name = "threadId")
        public String threadId;

        /**
         * 是否高热度评论（点赞数大于5）
         */
        public boolean isHighLike() {
            // likeCount is a string: null, empty or non-numeric text counts as not popular.
            if (TextUtils.isEmpty(likeCount)) {
                return false;
            }
            try {
                int count = Integer.parseInt(likeCount);
                // Only values above 5 count, so "6" gives true and "5" gives false.
                return count > 5;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * 评论内容是否超过10个字符
         */
        public boolean isLimitExceeded() {
            // Length is in UTF-16 chars, so a surrogate-pair emoji counts as two and a bracket
            // token counts each of its characters; null content gives false.
            return !TextUtils.isEmpty(content) && content.length() > 10;
        }
    }
}
