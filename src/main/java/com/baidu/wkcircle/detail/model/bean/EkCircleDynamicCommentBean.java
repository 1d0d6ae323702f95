/*
 * Maps a comment-related response with fastjson into a status, holding a code and message, and a
 * data payload that is left untyped.
 */
package com.baidu.wkcircle.detail.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EkCircleDynamicCommentBean implements Serializable {

    /**
     * This is declared Object rather than DataBean, so fastjson keeps the payload in its generic
     * JSON form; reading replyId through DataBean needs a conversion first.
     */
    @JSONField(name = "data")
    public Object mData;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "replyId")
        public String replyId;

    }

    public static class StatusBean implements Serializable{

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;

    }
}
