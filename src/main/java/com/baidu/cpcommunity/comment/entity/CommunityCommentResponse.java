/*
 * Wraps a single-comment response: fastjson fills status from the "status" key and the comment, as
 * a CommunityCommentEntity, from "data". Code and msg are boxed and stay null when they are
 * absent.
 */
package com.baidu.cpcommunity.comment.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 评论接口实体
 */
public class CommunityCommentResponse implements Serializable {
    public static final long serialVersionUID = 7182125960698377394L;

    // 状态信息
    @JSONField(name = "status")
    public StatusBean status;
    // 评论信息
    @JSONField(name = "data")
    public CommunityCommentEntity data;

    // 状态信息定义
    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = 1551197846512695301L;

        // 返回码
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "sLogid")
        public String sLogid;
    }

}
