/*
 * Maps the JSON reply of a follow request. Fastjson fills the data object with a follow status and
 * the status object with a code and message, using the key names given in each JSONField.
 */
package com.baidu.cpcommunity.common.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 关注接口响应entity
 */
public class CommunityFollowEntity implements Serializable {
    public static final long serialVersionUID = 4712194915919280685L;

    /**
     * data : {"followStatus":0}
     * status : {"code":0,"msg":"string"}
     */
    @JSONField(name = "data")
    public DataBean  data;
    @JSONField(name = "status")
    public StatusBean status;

    /**
     * followStatus is an int, so it stays at 0 when the reply omits it, the same value as an
     * explicit 0.
     */
    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 7128594257937086536L;

        /**
         * followStatus : 0
         */
        @JSONField(name = "followStatus")
        public int followStatus;
    }

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = -3731715621710591991L;

        /**
         * code : 0
         * msg : string
         */
        @JSONField(name = "code")
        public int    code;
        @JSONField(name = "msg")
        public String msg;
    }
}
