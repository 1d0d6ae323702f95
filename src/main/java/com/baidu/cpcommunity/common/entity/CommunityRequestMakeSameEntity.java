/*
 * Maps the reply of a make-same request. data carries the same_hot string and a content string,
 * and status carries code and msg.
 */
package com.baidu.cpcommunity.common.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommunityRequestMakeSameEntity implements Serializable {

    public static final long serialVersionUID = 1080972357510080338L;

    /**
     * status : {"code":0,"msg":"error_msg"}
     */
    @JSONField(name = "data")
    public DataBean  data;
    @JSONField(name = "status")
    public StatusBean status;

    /**
     * The JSON key same_hot binds to sameHot; both strings stay null when missing.
     */
    public static class DataBean implements Serializable {

        public static final long serialVersionUID = -4919551869974177665L;
        /**
         * same_hot : string
         */

        @JSONField(name = "same_hot")
        public String sameHot;
        @JSONField(name = "content")
        public String content;
    }

    /**
     * code is an int, so an absent code reads as 0.
     */
    public static class StatusBean implements Serializable {

        public static final long serialVersionUID = -7525529768696364819L;
        /**
         * code : 0
         * msg : error_msg
         */
        @JSONField(name = "code")
        public int    code;
        @JSONField(name = "msg")
        public String msg;
    }
}
