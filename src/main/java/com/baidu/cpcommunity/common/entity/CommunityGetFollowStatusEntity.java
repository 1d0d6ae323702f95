/*
 * Maps the JSON reply of a follow-status query into a data object holding followStatus and a
 * status object holding code and msg. It has the same shape as the follow reply but its own
 * classes and version ids.
 */
package com.baidu.cpcommunity.common.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommunityGetFollowStatusEntity implements Serializable {
    public static final long serialVersionUID = 8344940010919054688L;

    /**
     * data : {"followStatus":0}
     * status : {"code":0,"msg":"string"}
     */
    @JSONField(name = "data")
    public DataBean  data;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 3051188935560417753L;

        /**
         * followStatus : 0
         */
        @JSONField(name = "followStatus")
        public int followStatus;
    }

    /**
     * Both fields keep their Java defaults when absent: code stays 0 and msg stays null.
     */
    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = -1548843045523348434L;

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
