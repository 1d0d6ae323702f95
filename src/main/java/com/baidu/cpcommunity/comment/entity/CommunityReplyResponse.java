/*
 * Wraps the response for a single reply: fastjson reads the status block from "status" and the
 * reply, as a CommunityReplyEntity, from "data". The fixed serialVersionUID values keep Java
 * serialization of both classes stable.
 */
package com.baidu.cpcommunity.comment.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 回复接口实体
 */
public class CommunityReplyResponse implements Serializable {
    public static final long serialVersionUID = 8842636311211554740L;

    // 状态信息
    @JSONField(name = "status")
    public StatusBean status;
    // 回复实体
    @JSONField(name = "data")
    public CommunityReplyEntity data;

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = -1349755586153396957L;

        @JSONField(name = "sLogid")
        public String sLogid;
        // 后台返回码
        @JSONField(name = "code")
        public Integer code;
        // 后台返回信息
        @JSONField(name = "msg")
        public String msg;
    }
}
