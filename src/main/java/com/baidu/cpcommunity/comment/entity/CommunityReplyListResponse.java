/*
 * Models the JSON response for the replies beneath one comment, mapped by fastjson through each
 * @JSONField key. The data block carries paging and visibility flags, the list of
 * CommunityReplyEntity replies and a detail block for a single comment record. Counts here, such
 * as comment_count, reply_count and like_count, are typed as strings, unlike the int likeCount in
 * CommunityReplyEntity, so they must be parsed before any arithmetic.
 */
package com.baidu.cpcommunity.comment.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 回复列表返回实体
 */
public class CommunityReplyListResponse implements Serializable {
    public static final long serialVersionUID = -7964759523937625022L;

    // 状态信息
    @JSONField(name = "status")
    public StatusBean status;
    // 数据信息
    @JSONField(name = "data")
    public DataBean data;

    // status实体类定义
    public static class StatusBean implements Serializable {
        @JSONField(name = "sLogid")
        public String sLogid;
        // 后台返回码
        @JSONField(name = "code")
        public Integer code;
        // 后台返回信息
        @JSONField(name = "msg")
        public String msg;
    }

    /**
     * Holds the reply page. isOver is boxed, so an absent is_over key leaves it null rather than
     * false.
     */
    public static class DataBean implements Serializable {
        @JSONField(name = "reply_id")
        public String replyId;
        @JSONField(name = "thread_id")
        public String threadId;
        @JSONField(name = "is_over")
        public Boolean isOver;
        @JSONField(name = "comment_count")
        public String commentCount;
        /**
         * Elements are deserialized as CommunityReplyEntity, so the keys inside each item follow
         * that class's mappings.
         */
        @JSONField(name = "list")
        public List<CommunityReplyEntity> list;
        @JSONField(name = "detail")
        public DetailBean detail;
        @JSONField(name = "is_closed")
        public String isClosed;
        @JSONField(name = "is_show")
        public String isShow;

        /**
         * Describes one comment record. It repeats reply_id and thread_id from the enclosing block
         * and keeps every counter and flag as a string, except isAnonymous and isAuthor.
         */
        public static class DetailBean implements Serializable {
            @JSONField(name = "reply_id")
            public String replyId;
            // 主题id
            @JSONField(name = "thread_id")
            public String threadId;
            // 二级回复个数
            @JSONField(name = "reply_count")
            public String replyCount;
            // 点赞数
            @JSONField(name = "like_count")
            public String likeCount;
            // 是否点赞
            @JSONField(name = "is_uped")
            public String isUped;
            // 是否是主评作者给点赞的
            @JSONField(name = "author_uped")
            public String authorUped;
            // 用户头像地址
            @JSONField(name = "avatar")
            public String avatar;
            @JSONField(name = "portrait")
            public String portrait;
            @JSONField(name = "content")
            public String content;
            @JSONField(name = "create_time")
            public String createTime;
            @JSONField(name = "user_id")
            public String userId;
            @JSONField(name = "uname")
            public String uname;
            // 是否匿名评论
            @JSONField(name = "is_anonymous")
            public Integer isAnonymous;
            /**
             * Like like_count, this is kept as a string, so comparing the two needs parsing first.
             */
            @JSONField(name = "dislike_count")
            public String dislikeCount;
            @JSONField(name = "area")
            public String area;
            // 被回复用户的昵称
            @JSONField(name = "reply_to_uname")
            public String replyToUname;
            // 记录是否是作者，true表示是作者，false表示非作者
            @JSONField(name = "is_author")
            public Boolean isAuthor;
        }
    }
}
