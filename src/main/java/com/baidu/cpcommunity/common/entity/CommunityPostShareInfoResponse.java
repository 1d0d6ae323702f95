/*
 * Wraps the post share-info reply. status gives code, msg and sLogid, and data is bound into
 * CommunityPostShareInfoEntity, so the share fields themselves are defined there.
 */
package com.baidu.cpcommunity.common.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public  class CommunityPostShareInfoResponse implements Serializable {


    public static final long serialVersionUID = 4790103995050963631L;
    /**
     * status : {"code":0,"msg":"msg","sLogid":"sLogid"}
     * data : {"title":"这是分享标题","content":"这是分析内容","share_text":"分享文案"}
     */

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public CommunityPostShareInfoEntity data;

    /**
     * code is an Integer, so a reply without it leaves code null. Comparing it as an int unboxes
     * it and throws NullPointerException in that case.
     */
    public static class StatusBean implements Serializable {

        public static final long serialVersionUID = -3579590521313095228L;
        /**
         * code : 0
         * msg : msg
         * sLogid : sLogid
         */

        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
        @JSONField(name = "sLogid")
        public String sLogid;


    }

}
