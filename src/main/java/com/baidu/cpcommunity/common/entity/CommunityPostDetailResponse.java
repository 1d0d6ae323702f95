/*
 * Maps a post-detail JSON reply. data is bound straight into the shared CommunityMixItemEntity
 * model, and status carries a code, a message and a log id.
 */
package com.baidu.cpcommunity.common.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;

import java.io.Serializable;

public class CommunityPostDetailResponse implements Serializable {
    public static final long serialVersionUID = 829226222298200866L;

    @JSONField(name = "data")
    public CommunityMixItemEntity data;

    @JSONField(name = "status")
    public StatusBean status;

    /**
     * Here code is an Integer, so a missing code stays null rather than 0. The log id comes from
     * the key sLogid.
     */
    public static class StatusBean implements Serializable{

        public static final long serialVersionUID = -3555252081047473726L;

        /**
         * code
         */
        @JSONField(name = "code")
        public Integer code;
        /**
         * msg
         */
        @JSONField(name = "msg")
        public String  msg;
        /**
         * logId
         */
        @JSONField(name = "sLogid")
        public String  sLogid;
    }
}
