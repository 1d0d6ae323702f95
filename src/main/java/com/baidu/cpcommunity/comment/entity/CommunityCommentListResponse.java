/*
 * Models the JSON envelope of a comment-list response for fastjson: a status block with code and
 * message, and a data block with thread counters, a paging flag and the comments themselves. Each
 * @JSONField name is the JSON key that a field is read from and written to, so a Java field can be
 * renamed freely, but changing a name string breaks the mapping.
 */
package com.baidu.cpcommunity.comment.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表接口实体类
 */
public class CommunityCommentListResponse implements Serializable {
    /**
     * Keeping this value fixed lets Java serialization read instances written earlier; changing it
     * makes them fail to deserialize.
     */
    public static final long serialVersionUID = -7634760646378136341L;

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

    // data实体类定义
    public static class DataBean implements Serializable {
        public static final long serialVersionUID = -8868797326475754496L;

        // 评论总数
        @JSONField(name = "comment_count")
        public int commentCount;
        // 评论id
        @JSONField(name = "reply_id")
        public String replyId;
        @JSONField(name = "logid")
        public String logid;
        // 是否关闭评论
        @JSONField(name = "is_closed")
        public String isClosed;
        // 主题的标题
        @JSONField(name = "thread_title")
        public String threadTitle;
        // 是否显示评论
        @JSONField(name = "is_show")
        public String isShow;
        // 实际评论数
        @JSONField(name = "real_comment_count")
        public String realCommentCount;
        // 主题id
        @JSONField(name = "thread_id")
        public String threadId;
        // 列表是否已加载完
        @JSONField(name = "is_over")
        public Boolean isOver;
        /**
         * This field is boxed, so it stays null when count_level1 is absent instead of defaulting
         * to zero.
         */
        @JSONField(name = "count_level1")
        public Integer countLevel1;
        // 评论列表
        @JSONField(name = "list")
        public List<CommunityCommentEntity> list;
    }
}
